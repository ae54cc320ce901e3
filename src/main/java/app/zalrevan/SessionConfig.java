/*
 * Carries the settings for one RTSS session: URL, keys, resource and model names, timeout, token
 * and extras. ConfigHolder is filled first, partly from a DoubaoRtssCfg through applyConfig and
 * partly by setting its public fields. The SessionConfig constructor then copies every holder
 * field into the final object. Fields left unset stay null, or 0 for timeoutMs.
 */
package app.zalrevan;

import app.model.ExtraData;

import tech.sud.gip.core.model.DoubaoRtssCfg;

// RTSS 会话配置（url/app密钥/资源ID等）
public class SessionConfig {
   public String url;
   public String appKey;
   public String accessKey;
   public String resourceId;
   public ExtraData extras;
   public String label;
   public String modelName;
   public long timeoutMs;
   public String tag;
   public String token;


   /**
    * Mutable builder-style holder whose fields match SessionConfig one to one.
    */
   public static class ConfigHolder {
      public String token;
      public String url;
      public String appKey;
      public String accessKey;
      public String resourceId;
      public ExtraData extras;

      public String label;
      public String modelName;
      public long timeoutMs;
      public String tag;

      /**
       * These static getters read straight from the given holder, so a null holder throws
       * NullPointerException.
       */
      public static String getResourceId(ConfigHolder it) {
         return it.resourceId;
      }

      public static String getToken(ConfigHolder it) {
         return it.token;
      }
      public static ExtraData getExtras(ConfigHolder it) {
         return it.extras;
      }
      public static String getUrl(ConfigHolder it) {
         return it.url;
      }
      public static String getAccessKey(ConfigHolder it) {
         return it.accessKey;
      }
      public static String getModelName(ConfigHolder it) {
         return it.modelName;
      }
      public static String getAppKey(ConfigHolder it) {
         return it.appKey;
      }
      public static long getTimeoutMs(ConfigHolder it) {
         return it.timeoutMs;
      }
      public static String getTag(ConfigHolder it) {
         return it.tag;
      }

      public static String getLabel(ConfigHolder it) {
         return it.label;
      }

      /**
       * Copies only the URL, keys, resource ID and model name. The token, extras, label, tag and
       * timeout keep whatever values they already had.
       */
      public void applyConfig(DoubaoRtssCfg doubaoRtssCfg) {

         // A null config leaves the holder unchanged.
         if (doubaoRtssCfg==null){
            return;
         }
         this.url = doubaoRtssCfg.url;
         this.appKey = doubaoRtssCfg.app_key;
         this.accessKey = doubaoRtssCfg.access_key;
         this.resourceId = doubaoRtssCfg.resource_id;
         this.modelName = doubaoRtssCfg.model_name;
      }
   }

   /**
    * Takes a snapshot of the holder. Later changes to the holder's fields do not reach this
    * object, but the ExtraData reference is shared, not copied.
    */
   public SessionConfig(ConfigHolder it) {
      this.url = ConfigHolder.getUrl(it);
      this.appKey = ConfigHolder.getAppKey(it);
      this.accessKey = ConfigHolder.getAccessKey(it);
      this.resourceId = ConfigHolder.getResourceId(it);
      this.tag = ConfigHolder.getTag(it);
      this.extras = ConfigHolder.getExtras(it);
      this.label = ConfigHolder.getLabel(it);
      this.modelName = ConfigHolder.getModelName(it);
      this.timeoutMs = ConfigHolder.getTimeoutMs(it);
      // The token is copied from the holder unchanged, and applyConfig never sets it.
      this.token = ConfigHolder.getToken(it);

   }

}
