/*
 * Maps this module's eight data-binding layouts to their binding classes. getDataBinder turns an
 * R.layout id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * against the expected "layout/<name>_0" string, and builds the matching *BindingImpl. getLayoutId
 * runs the reverse path, from tag to R.layout id, through InnerLayoutIdLookup. The local-id
 * constants, the lookup table, the switch cases and the tag map must stay in step, because a
 * layout present in one but missing from another either returns null or throws.
 * collectDependencies lists the mappers of dependent modules so that layouts outside this module
 * are resolved by them.
 */
package cn.com.elradex.login.captcha;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.login.captcha.databinding.LoginFragmentCaptchaBindingImpl;
import cn.com.elradex.login.captcha.databinding.LoginFragmentOneKeyBindBindingImpl;
import cn.com.elradex.login.captcha.databinding.LoginFragmentTouristBindingImpl;
import cn.com.elradex.login.captcha.databinding.LoginFragmentCaptchaAgeBindingImpl;
import cn.com.elradex.login.captcha.databinding.LoginFragmentCaptchaLastBindingImpl;
import cn.com.elradex.login.captcha.databinding.LoginFragmentCaptchaNicknameBindingImpl;
import cn.com.elradex.login.captcha.databinding.LoginFragmentCaptchaSexBindingImpl;
import cn.com.elradex.login.captcha.databinding.LoginFragmentUploadAboutMeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.com.elradex.login.captcha.R;
/**
 * Instances hold no state of their own; every table lives in a static field that is filled once
 * when the class loads.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 8 and are all positive, because getDataBinder treats a lookup result
   * of 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_LOGINFRAGMENTCAPTCHA = 1;

  private static final int LAYOUT_LOGINFRAGMENTONEKEYBIND = 2;

  private static final int LAYOUT_LOGINFRAGMENTTOURIST = 3;

  private static final int LAYOUT_LOGINFRAGMENTCAPTCHAAGE = 4;

  private static final int LAYOUT_LOGINFRAGMENTCAPTCHALAST = 5;

  private static final int LAYOUT_LOGINFRAGMENTCAPTCHANICKNAME = 6;

  private static final int LAYOUT_LOGINFRAGMENTCAPTCHASEX = 7;

  private static final int LAYOUT_LOGINFRAGMENTUPLOADABOUTME = 8;

  /**
   * Keys are R.layout ids and values are the local ids above; the initial capacity of 8 equals the
   * number of entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment_captcha, LAYOUT_LOGINFRAGMENTCAPTCHA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment_one_key_bind, LAYOUT_LOGINFRAGMENTONEKEYBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment_tourist, LAYOUT_LOGINFRAGMENTTOURIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment_captcha_age, LAYOUT_LOGINFRAGMENTCAPTCHAAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment_captcha_last, LAYOUT_LOGINFRAGMENTCAPTCHALAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment_captcha_nickname, LAYOUT_LOGINFRAGMENTCAPTCHANICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment_captcha_sex, LAYOUT_LOGINFRAGMENTCAPTCHASEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment_upload_about_me, LAYOUT_LOGINFRAGMENTUPLOADABOUTME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so a layout from another module skips the
    // switch and reaches the return null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error rather than a miss, so it
      // throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LOGINFRAGMENTCAPTCHA: {
          // The tag must match exactly, including the _0 suffix. For example, layoutId
          // R.layout.login_fragment_captcha gives local id 1, and a root tagged
          // "layout/login_fragment_captcha_0" yields a LoginFragmentCaptchaBindingImpl, while any
          // other tag throws.
          if ("layout/login_fragment_captcha_0".equals(tag)) {
            return new LoginFragmentCaptchaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment_captcha is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENTONEKEYBIND: {
          if ("layout/login_fragment_one_key_bind_0".equals(tag)) {
            return new LoginFragmentOneKeyBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment_one_key_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENTTOURIST: {
          if ("layout/login_fragment_tourist_0".equals(tag)) {
            return new LoginFragmentTouristBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment_tourist is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENTCAPTCHAAGE: {
          if ("layout/login_fragment_captcha_age_0".equals(tag)) {
            return new LoginFragmentCaptchaAgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment_captcha_age is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENTCAPTCHALAST: {
          if ("layout/login_fragment_captcha_last_0".equals(tag)) {
            return new LoginFragmentCaptchaLastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment_captcha_last is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENTCAPTCHANICKNAME: {
          if ("layout/login_fragment_captcha_nickname_0".equals(tag)) {
            return new LoginFragmentCaptchaNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment_captcha_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENTCAPTCHASEX: {
          if ("layout/login_fragment_captcha_sex_0".equals(tag)) {
            return new LoginFragmentCaptchaSexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment_captcha_sex is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENTUPLOADABOUTME: {
          if ("layout/login_fragment_upload_about_me_0".equals(tag)) {
            return new LoginFragmentUploadAboutMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment_upload_about_me is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of this module's eight, since the switch covers
    // every local id from 1 to 8.
    return null;
  }

  /**
   * Multi-root variant with no cases: it returns null for null, empty or unknown input, and also
   * after a known layout's first view passes the tag check. Only a known layout whose first view
   * lacks a tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag to its R.layout id. For example,
   * "layout/login_fragment_tourist_0" gives R.layout.login_fragment_tourist, while a null tag, a
   * tag without the _0 suffix or a tag from another module gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only local id 0 is registered, as "_all"; SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 17 equals the number of mappers added below: the library's base adapters
    // mapper plus one mapper per dependent module. Each call builds a fresh list of new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.elradex.login.common.DataBinderMapperImpl());
    result.add(new cn.com.elradex.login.wechat.DataBinderMapperImpl());
    result.add(new com.cydanix.core.common.data.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.config.config_api.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.login.register.DataBinderMapperImpl());
    result.add(new com.daltavia.base.common.DataBinderMapperImpl());
    result.add(new com.daltavia.base.log.DataBinderMapperImpl());
    result.add(new com.daltavia.base.media.imageloader.DataBinderMapperImpl());
    result.add(new com.daltavia.base.network.DataBinderMapperImpl());
    result.add(new com.daltavia.base.storage.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
    result.add(new com.daltavia.core.member.DataBinderMapperImpl());
    result.add(new com.daltavia.core.navigation.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
    result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding-id names known to this module, read by convertBrIdToString; the table holds a single
   * entry.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout map read by getLayoutId. Its keys are the same strings getDataBinder compares
   * against, so a renamed layout needs both places updated.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/login_fragment_captcha_0", R.layout.login_fragment_captcha);
      sKeys.put("layout/login_fragment_one_key_bind_0", R.layout.login_fragment_one_key_bind);
      sKeys.put("layout/login_fragment_tourist_0", R.layout.login_fragment_tourist);
      sKeys.put("layout/login_fragment_captcha_age_0", R.layout.login_fragment_captcha_age);
      sKeys.put("layout/login_fragment_captcha_last_0", R.layout.login_fragment_captcha_last);
      sKeys.put("layout/login_fragment_captcha_nickname_0", R.layout.login_fragment_captcha_nickname);
      sKeys.put("layout/login_fragment_captcha_sex_0", R.layout.login_fragment_captcha_sex);
      sKeys.put("layout/login_fragment_upload_about_me_0", R.layout.login_fragment_upload_about_me);
    }
  }
}
