/*
 * Process-wide singleton holding the state of one verification run: the server protocol, caller
 * callbacks, fragment classes, tokens and per-session flags. Most getters derive values from the
 * protocol on each call, and a few (expireTime, nearFarState) compute once and cache until
 * setProtocol or reset clears them. Failures reach the caller through sendErrorAndExit, which
 * always delivers on the main thread. Callers set the protocol and callbacks before the flow runs
 * and call reset between runs, which clears the per-run fields but keeps the protocol, OSS config,
 * app context and certifyId.
 */
package app.face.core;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.zoloz.toyger.SgomInfoManager;
import com.alipay.zoloz.toyger.blob.FaceDataFrameInfo;
import com.dtf.face.api.IDTFragment;
import com.dtf.face.api.IDTLoadingFragment;
import com.dtf.face.api.IDTUIListener;
import com.dtf.face.config.AndroidClientConfig;
import com.dtf.face.config.AndroidDocConfig;
import com.dtf.face.config.Coll;
import com.dtf.face.config.CustomUIConfig;
import com.dtf.face.config.NavigatePage;
import com.dtf.face.config.OSSConfig;
import com.dtf.face.config.Protocol;
import com.dtf.face.config.ProtocolContent;
import com.dtf.face.config.SDKAction;
import com.dtf.face.config.SceneEnv;
import com.dtf.face.config.SolutionConfig;
import com.dtf.face.config.WishConfig;
import com.dtf.face.log.RecordService;
import com.dtf.face.network.model.NetworkEnv;
import com.dtf.face.utils.ClientConfigUtil;
import com.dtf.face.verify.IFlowCheck;
import com.dtf.face.verify.IOcrResultCallback;
import com.dtf.face.verify.IVerifyResultCallBack;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.face.common.AppConfigRequest;
import app.face.common.ContextHolder;

import app.face.ui.DialogConfigLoader;
import app.face.ui.FileLocator;
import app.face.util.JsonUtils;
import app.face.util.StreamUtils;

import app.thread2.ThreadManager;
import security.device.SecurityDeviceHelper;

public class VerifySession {

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built object to
     * other threads.
     */
    public static volatile VerifySession instance;

    public String certifyId;
    public String bizType;

    public Class<? extends IDTFragment> mainFragmentClass;

    /**
     * Set the first time getContext has to fall back to ContextHolder, so that fallback reports
     * its error only once per process.
     */
    public AtomicBoolean contextInitFlag = new AtomicBoolean(false);

    public static VerifySession getInstance() {

        if (instance == null) {
            synchronized (VerifySession.class) {
                if (instance == null) {
                    instance = new VerifySession();
                }
            }
        }
        return instance;
    }

    public Class<?> resultClass;

    public Class<? extends IDTFragment> faceFragmentClass;

    public Class<? extends IDTFragment> livenessFragmentClass;

    public Class<? extends IDTLoadingFragment> loadingFragmentClass;
    public CustomUIConfig customUiConfig;
    public AppConfigRequest defaultUiListener = new AppConfigRequest();

    public List<byte[]> imageList;

    public String sceneId;

    public String extInfo;

    public boolean localMode;

    /**
     * Replaced with a fresh id by reset, and regenerated by getSessionId if set to null.
     */
    public String sessionId = JsonUtils.newSessionId(); // 本地分配的sessionId

    public JSONObject extraParams;

    public IOcrResultCallback ocrCallback;

    public boolean debugMode;

    public OSSConfig ossConfig;

    public String sessionToken;

    public WeakReference<Context> weakContext;

    /**
     * Default of 20; setVideoFrameLimit ignores values of zero or less, so this never drops below
     * 1.
     */
    public int videoFrameLimit = 20;

    public int photoFrameLimit = 20;

    public NetworkEnv networkEnv;

    public boolean nfcReady;

    /**
     * -1 means not yet computed, 0 or 1 is the cached answer of isNearFarLiveness.
     */
    public int nearFarState = -1;

    public boolean extraFlag = true;

    public boolean exited;

    /**
     * -1 means not yet computed; otherwise a time in seconds, derived in getExpireTime.
     */
    public long expireTime = -1;

    public String lastCode = "";

    public IFlowCheck flowCheck;

    public String bucketName;

    public boolean skipVerify = false;

    public boolean resultSent = false;

    public IVerifyResultCallBack verifyCallback;

    /**
     * Runs on a background thread, so certifyId is not updated when this returns; it keeps its old
     * value if the helper yields null or an empty token.
     */
    public void loadCertifyId() {
        ThreadManager.execute(new Runnable() {
            @Override
            public void run() {
                String certifyId = SecurityDeviceHelper.fetchDeviceToken(VerifySession.this.getDeviceInfo());
                if (certifyId != null && !certifyId.isEmpty()) {
                    VerifySession.this.certifyId = certifyId;
                }
            }
        });
    }

    /**
     * The callback is read inside the posted runnable, so if reset clears it before the main
     * thread runs the post, no result is delivered.
     */
    public void sendErrorAndExit(final String errCode, final String errMsg) {
        // This one code also removes files located through FileLocator before the error is
        // reported.
        if ("Z1040".equals(errCode)) {
            FileLocator.cleanUp(VerifySession.getInstance().getContext());
        }
        RecordService.getInstance().recordEvent(2, "sendErrorCode", "errCode", errCode);
        // Without file logging, events are flushed now so the error record is not lost when the
        // flow exits.
        if (!RecordService.NEED_FILE_LOG) {
            RecordService.getInstance().flush(true);
        }
        // Off the main thread the callback is posted to the main looper; on it, the callback runs
        // synchronously before this returns.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (VerifySession.this.verifyCallback != null) {
                        VerifySession.this.verifyCallback.sendResAndExit(errCode, errMsg);
                    }
                }
            });
        } else {
            if (verifyCallback != null) {
                verifyCallback.sendResAndExit(errCode, errMsg);
            }
        }
    }


    /**
     * Same check with no error message, which is logged as "NULL".
     */
    public boolean checkExpired(String result, String key, long cost) {
        return recordExpired(result, key, cost, null);
    }

    /**
     * Returns true and logs an event when result is non-empty and differs, ignoring case, from
     * deviceInfo; for example result "abc" against deviceInfo "ABC" gives false and logs nothing.
     */
    public boolean recordExpired(String result, String action, long cost, String errMsg) {
        boolean found = false;
        if (!TextUtils.isEmpty(result) && !result.equalsIgnoreCase(getDeviceInfo())) {
            found = true;
            RecordService.getInstance().recordEvent(4, "expiredCertification",
                    "certifyId",
                    result,
                    "actionName",
                    action,
                    "cost",
                    String.valueOf(cost),
                    "errMsg",
                    TextUtils.isEmpty(errMsg) ? "NULL" : errMsg
            );
        }
        return found;
    }

    // ******* getters & setters ******//


    public OSSConfig getOssConfig() {
        return ossConfig;
    }

    /**
     * Null whenever the protocol or its content has not been set, so every caller below must
     * handle null.
     */
    public AndroidClientConfig getAndroidClientConfig() {
        if (protocol != null && protocol.protocolContent != null) {
            return protocol.protocolContent.androidClientConfig;
        }
        return null;
    }

    public AndroidDocConfig getDocConfig() {
        if (protocol != null && protocol.protocolContent != null) {
            return protocol.protocolContent.docConfig;
        }
        return null;
    }

    public IDTUIListener getDefaultUiListener() {
        return defaultUiListener;
    }


    public String getSceneId() {
        return sceneId;
    }


    /**
     * A positive configured limit is raised to at least 10: 5 gives 10 and 25 gives 25; a missing
     * config or a limit of zero or less gives 30.
     */
    public int getCaptureFrameLimit() {
        AndroidClientConfig config = getAndroidClientConfig();
        if (config != null) {
            Coll coll = config.getColl();
            if (coll != null) {
                int limit = coll.getCaptureFrameLimit();
                if (limit > 0) {
                    return Math.max(limit, 10);
                }
            }
        }
        return 30;
    }

    /**
     * Prefers the solution config's page and falls back to the Android client config's page only
     * when the first is absent.
     */
    public NavigatePage getNavigatePage() {
        NavigatePage navi = null;
        if (protocol != null && protocol.protocolContent != null) {
            SolutionConfig solutionConfig = protocol.protocolContent.solutionConfig;
            if (solutionConfig != null) {
                navi = solutionConfig.navi;
            }
            if (navi == null && protocol.protocolContent.androidClientConfig != null) {
                navi = protocol.protocolContent.androidClientConfig.getNavi();
            }
        }
        return navi;
    }

    public Context appContext;

    /**
     * When no app context is set yet, it is taken from ContextHolder; the first such fallback also
     * reports an error and exits, even if the fallback found a context.
     */
    public Context getContext() {

        if (appContext == null) {
            initAppContext(ContextHolder.getInstance().getContext());
            if (!contextInitFlag.getAndSet(true)) {
                sendErrorAndExit("Z1045", null);
            }
        }
        return appContext;
    }


    public Protocol protocol;

    public ProtocolContent getProtocolContent() {
        if (protocol != null) {
            return protocol.protocolContent;
        }
        return null;
    }

    /**
     * Lazily creates a new id if setSessionId was given null.
     */
    public String getSessionId() {
        if (null == sessionId) {
            sessionId = JsonUtils.newSessionId();
        }
        return sessionId;
    }


    public OSSConfig getDtOssConfig() {
        if (protocol != null && protocol.protocolContent != null) {
            return protocol.protocolContent.dtOSSConfig;
        }
        return null;
    }

    public AndroidDocConfig getProtocolDocConfig() {
        if (protocol != null && protocol.protocolContent != null && protocol.protocolContent.docConfig != null) {
            return protocol.protocolContent.docConfig;
        }
        return null;
    }

    public WishConfig wishConfig;
    public Class<? extends IDTFragment> getFaceFragmentClass() {
        return faceFragmentClass;
    }


    public String getLastCode() {
        return lastCode;
    }

    public String getBucketName() {
        return bucketName;
    }

    public JSONObject getExtraParams() {
        return extraParams;
    }

    /**
     * For EKYC sessions this call rewrites extInfo with a freshly fetched apdidToken each time, so
     * it has a side effect, not just a read.
     */
    public String getExtInfo() {
        generateApdidToken();
        return extInfo;
    }


    /**
     * An explicitly set ossConfig wins; otherwise the protocol's config is returned without being
     * stored in ossConfig, though its bucket name is.
     */
    public OSSConfig resolveOssConfig() {
        if (null != ossConfig) {
            return ossConfig;
        }
        OSSConfig config = getDtOssConfig();
        if (null != config) {
            this.bucketName = config.BucketName;
        }
        return config;
    }

    public NetworkEnv getNetworkEnv() {
        return networkEnv;
    }

    public IOcrResultCallback getOcrCallback() {
        return ocrCallback;
    }

    /**
     * Trace: sysTime "120000" (milliseconds) gives 120 + 900 = 1020 seconds. A zero sysTime or a
     * parse failure logs an event and leaves -1, so the next call tries again.
     */
    public long getExpireTime() {
        if (expireTime != -1) {
            return expireTime;
        }
        AndroidClientConfig config = getAndroidClientConfig();
        if (config != null) {
            SceneEnv env = config.getSceneEnv();
            if (env != null) {
                try {
                    long millis = Long.parseLong(env.sysTime);
                    if (millis != 0) {
                        // 默认给15分钟过期时间
                        this.expireTime = millis/1000 + 15*60;
                    } else {
                        RecordService.getInstance().recordEvent(3, "ossExpiresException", "errMsg", "sysTime is null");
                    }
                } catch (Throwable e) {
                    // Any parse failure, such as a non-numeric or null sysTime, is only logged;
                    // the method then returns -1.
                    RecordService.getInstance().recordEvent(3, "ossExpiresException",
                            "errMsg",
                            RecordService.getStackTraceString(e));
                }
            }
        }
        return expireTime;
    }

    public Class<? extends IDTFragment> getLivenessFragmentClass() {
        return livenessFragmentClass;
    }

    /**
     * code must be non-null. Lookup order: the prefix "VerifyError|" is stripped, then a value
     * from customValues wins, then the asset JSON's exact key, then the key with "-Android"
     * appended.
     */
    public String getErrorMessage(String code) {

        if (code.startsWith("VerifyError|")) {
            code = code.replace("VerifyError|", "");
        }

        // A custom value set through putCustomValue overrides the bundled message for the same
        // code.
        String message = getInstance().getCustomValue(code);
        if (!TextUtils.isEmpty(message)) {
            return message;
        }


        // Any failure here, including a missing asset or an unset appContext, is swallowed and the
        // custom-value result (null or empty) is returned.
        try {
            AssetManager am = appContext.getResources().getAssets();
            InputStream is;

            is = am.open("dtf_code_config.json");
            String str = StreamUtils.readString(is);

            JSONObject json = JSON.parseObject(str);

            // 先完整匹配
            if (json.containsKey(code)) {
                // Asset messages get the code appended in brackets, e.g. key "X" with text "msg"
                // yields msg followed by (X).
                message = json.getString(code) + "（" + code + ")";
            } else {
                // 匹配code + "-Android"
                if (json.containsKey(code + "-Android")) {
                    message = json.getString(code + "-Android") + "（" + code + ")";
                } else {
                    // When neither key exists, message keeps the custom-value result, which is
                    // null or empty at this point.
                    RecordService.getInstance().recordEvent(4, "errConfigParseError", "msg", code + "'s reason is not exist.");
                }
            }
        } catch (Throwable e) {
        }
        return message;
    }

    public String getSessionToken() {
        return sessionToken;
    }


    public String getRequestId() {
        return requestId;
    }

    public String getBizToken() {
        return bizToken;
    }

    public String getCustomValue(String key) {
        return customValues.get(key);
    }


    /**
     * Returns null once the referenced context has been collected, after setContext replaced it,
     * or after reset cleared it.
     */
    public Context getWeakContext() {
        Context ctx = null;
        if (null != weakContext) {
            ctx = weakContext.get();
        }
        return ctx;
    }


    public int getVideoFrameLimit() {
        return videoFrameLimit;
    }

    /**
     * Returns "0" when the config, its suitable map or the key is missing.
     */
    public String getSuitableType() {
        AndroidClientConfig config = getAndroidClientConfig();
        if (null != config && null != config.suitable) {
            if (config.suitable.containsKey("suitableType")) {
                return config.suitable.get("suitableType");
            }
        }
        return "0";
    }

    public int getPhotoFrameLimit() {
        return photoFrameLimit;
    }

    public Class<? extends IDTLoadingFragment> getLoadingFragmentClass() {
        return loadingFragmentClass;
    }


    public Class<?> getResultClass() {
        return resultClass;
    }

    public String requestId;

    public String bizToken;

    public WishConfig getWishConfig() {
        return wishConfig;
    }

    public IDTUIListener getUiListener() {
        return uiListener;
    }

    public Class<? extends IDTFragment> getMainFragmentClass() {
        return mainFragmentClass;
    }

    public String getCertifyId() {
        return certifyId;
    }

    public boolean goToNextFlow(Context ctx, String source, String targetUrl, Map<String, Object> extMap) {
        if (flowCheck != null) {
            return flowCheck.gotoNextFlow(ctx, source, targetUrl, extMap);
        }
        return false;
    }

    // ****** is ******** //
    public boolean isLocalMode() {
        return localMode;
    }

    public boolean isSkipVerify() {
        return skipVerify;
    }

    /**
     * Case-sensitive match against "EKYC"; this decides whether generateApdidToken does any work.
     */
    public boolean isEkyc() {
        return "EKYC".equals(bizType);
    }

    /**
     * True only when the client config's UI value is exactly 993.
     */
    public boolean isSpecialUi() {
        AndroidClientConfig config = getAndroidClientConfig();
        return config != null && config.getUi() == 993;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isUseOssAsPossible() {
        return ossConfig != null && ossConfig.useOSSAsPossible;
    }

    public boolean isNfcReady() {
        return nfcReady;
    }

    /**
     * The protocol is dereferenced again after the null checks on the same doc config, so both
     * paths read one object.
     */
    public boolean isNfcDocument() {
        AndroidDocConfig config = getProtocolDocConfig();
        return null != config && null != config.getColl() &&
                "NFC".equals(protocol.protocolContent.docConfig.getColl().opType);
    }

    public boolean isExtraFlag() {
        return extraFlag;
    }

    /**
     * True when any SDK action is named "ocr" in any letter case.
     */
    public boolean hasOcrAction() {
        AndroidClientConfig config = getAndroidClientConfig();
        if (config == null) {
            return false;
        }
        ArrayList<SDKAction> actionList = config.getSdkActionList();
        if (actionList != null && actionList.size() > 0) {
            for (SDKAction action : actionList) {
                if ("ocr".equalsIgnoreCase(action.actionName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Computed once and cached; if the config or its algorithm object is missing, the state stays
     * -1 and is checked again on the next call.
     */
    public boolean isNearFarLiveness() {
        if (nearFarState == -1) {
            AndroidClientConfig config = VerifySession.getInstance().getAndroidClientConfig();
            if (config != null) {
                JSONObject algorithm = config.getAlgorithm();
                if (algorithm != null) {
                    // Any array without the exact entry "NearFarLiveness" caches 0.
                    JSONArray livenessArray = algorithm.getJSONArray("liveness_combination");
                    if (livenessArray != null && livenessArray.contains("NearFarLiveness")) {
                        nearFarState = 1;
                    } else {
                        nearFarState = 0;
                    }
                }
            }
        }
        return nearFarState == 1;
    }

    public boolean isResultSent() {
        return resultSent;
    }

    public boolean isExited() {
        return exited;
    }

    // ****** setter ******** //

    public void setExited(boolean exited) {
        this.exited = exited;
    }

    public VerifySession setVerifyCallback(IVerifyResultCallBack callback) {
        this.verifyCallback = callback;
        return this;
    }

    public void setSessionToken(String token) {
        this.sessionToken = token;
    }

    public void setRequestId(String id) {
        this.requestId = id;
    }

    public void setBizToken(String token) {
        this.bizToken = token;
    }

    /**
     * The previous weak reference is cleared before being replaced, so getWeakContext never
     * returns the old context.
     */
    public void setContext(Context context) {
        if (null != weakContext) {
            weakContext.clear();
        }
        this.weakContext = new WeakReference<>(context);
    }

    public VerifySession setResultSent(boolean resultSent) {
        this.resultSent = resultSent;
        return this;
    }

    /**
     * Unlike getSuitableType, this assumes the config's suitable map exists and writes into it, so
     * the change is visible to later getSuitableType calls on the same protocol.
     */
    public void setSuitableType(String type) {

        AndroidClientConfig config = getAndroidClientConfig();
        if (null != config) {
            config.suitable.put("suitableType", type);
        }
    }

    /**
     * Values of zero or less are ignored and the previous limit is kept.
     */
    public void setVideoFrameLimit(int limit) {
        if (limit > 0) {
            videoFrameLimit = limit;
        }
    }

    public void setPhotoFrameLimit(int limit) {
        if (limit > 0) {
            photoFrameLimit = limit;
        }
    }

    public void setLivenessFragmentClass(Class<? extends IDTFragment> livenessFragmentClass) {
        this.livenessFragmentClass = livenessFragmentClass;
    }

    public IDTUIListener uiListener;

    public String deviceInfo;

    public void setUiListener(IDTUIListener uiListener) {
        this.uiListener = uiListener;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /**
     * A non-null config resets the dialog configs loaded earlier; passing null keeps them.
     */
    public void setWishConfig(WishConfig wishConfig) {
        if (null != wishConfig) {
            DialogConfigLoader.resetConfigs();
        }
        this.wishConfig = wishConfig;
    }

    /**
     * Simple-flags detection is off only when the config has an "enable" key set to false:
     * {"enable":false} turns it off, while {} or no config leaves it on.
     */
    public void applySimpleFlags() {
        AndroidClientConfig config = getAndroidClientConfig();
        if (null == config) {
            SgomInfoManager.setSimpleFlagsDetect(true);
            return;
        }
        JSONObject flags = config.getSimpleFlags();
        if (null != flags) {
            if (flags.containsKey("enable")) {
                if (!flags.getBooleanValue("enable")) {
                    SgomInfoManager.setSimpleFlagsDetect(false);
                    return;
                }
            }
        }
        SgomInfoManager.setSimpleFlagsDetect(true);
    }

    public VerifySession setLoadingFragmentClass(Class<? extends IDTLoadingFragment> loadingFragmentClass) {
        this.loadingFragmentClass = loadingFragmentClass;
        return this;
    }


    public void setResultClass(Class<?> resultClass) {
        this.resultClass = resultClass;
    }


    public void setMainFragmentClass(Class<? extends IDTFragment> mainFragmentClass) {
        this.mainFragmentClass = mainFragmentClass;
    }


    /**
     * Returns "" and leaves extInfo alone for non-EKYC sessions; for EKYC, the token is merged
     * into extInfo only when extInfo is non-empty, and it must then be a JSON object.
     */
    public String generateApdidToken() {
        String apdid = "";
        if (isEkyc()) {
            apdid = SecurityDeviceHelper.fetchToken(deviceInfo);
            if (!TextUtils.isEmpty(extInfo)) {
                JSONObject json = JSON.parseObject(extInfo);
                json.put("apdidToken", apdid);
                extInfo = json.toJSONString();
            }
        }
        return apdid;
    }

    public VerifySession setOcrCallback(IOcrResultCallback callback) {
        this.ocrCallback = callback;
        return this;
    }


    public String getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * ossConfig must be non-null, since its bucket name is read before it is stored.
     */
    public void setOssConfig(OSSConfig ossConfig) {
        this.bucketName = ossConfig.BucketName;
        this.ossConfig = ossConfig;
    }


    /**
     * Clearing expireTime first makes the next getExpireTime derive it from the new protocol's
     * sysTime.
     */
    public void setProtocol(Protocol protocol) {
        this.expireTime = -1;
        this.protocol = protocol;
        if (this.protocol != null && this.protocol.protocolContent != null) {
            // Publishes a token for frame data: a non-empty client-config token wins over the
            // content-level token; a null protocol or content leaves the previous value in place.
            if (this.protocol.protocolContent.androidClientConfig != null &&
                    !TextUtils.isEmpty(this.protocol.protocolContent.androidClientConfig.token)) {
                FaceDataFrameInfo.info_cache = this.protocol.protocolContent.androidClientConfig.token;
            } else {
                FaceDataFrameInfo.info_cache = this.protocol.protocolContent.token;
            }
        }
        // Runs even for a null protocol, which turns simple-flags detection back on.
        applySimpleFlags();
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setLocalMode(boolean localMode) {
        this.localMode = localMode;
    }

    public void setFaceFragmentClass(Class<? extends IDTFragment> faceFragmentClass) {
        this.faceFragmentClass = faceFragmentClass;
    }


    public VerifySession setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public void setSkipVerify(boolean skipVerify) {

        this.skipVerify = skipVerify;
    }

    public void setNetworkEnv(NetworkEnv networkEnv) {
        this.networkEnv = networkEnv;

    }


    public VerifySession setExtInfo(String extInfo) {
        this.extInfo = extInfo;
        return this;
    }

    /**
     * Keys already present are overwritten by the incoming object; the target map is created on
     * first use.
     */
    public void addExtraParams(JSONObject extraParams) {
        if (this.extraParams == null) {
            this.extraParams = new JSONObject();
        }
        this.extraParams.putAll(extraParams);
    }

    public void setNfcReady(boolean nfcReady) {
        this.nfcReady = nfcReady;
    }

    /**
     * True once the result has been sent or verification is set to be skipped, so later steps can
     * stop.
     */
    public boolean needsSkipFlow() {
        if (skipVerify || isResultSent()) {
            return true;
        }
        return false;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setLastCode(String lastCode) {
        this.lastCode = lastCode;
    }

    public VerifySession setFlowCheck(IFlowCheck flowCheck) {
        this.flowCheck = flowCheck;
        return this;
    }

    /**
     * Only the first non-null context is kept, as its application context, so later calls do
     * nothing.
     */
    public VerifySession initAppContext(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
        return this;
    }

    public void setExtraFlag(boolean extraFlag) {
        this.extraFlag = extraFlag;
    }

    // 重置
    public void reset() {
        // Clears per-run callbacks, UI classes, caches and tokens; protocol, ossConfig,
        // appContext, certifyId, extInfo and skipVerify are kept.
        flowCheck = null;
        wishConfig = null;
        ocrCallback = null;
        imageList = null;
        verifyCallback = null;
        uiListener = null;
        customUiConfig = null;
        // A new session id is issued so the next run does not reuse this one.
        sessionId = JsonUtils.newSessionId();
        extraParams = null;
        loadingFragmentClass = null;
        livenessFragmentClass = null;
        DialogConfigLoader.resetConfigs();
        customValues.clear();
        try {
            if (null != weakContext) {
                weakContext.clear();
            }
        } catch (Throwable t) {
            // ignore
        }
        ClientConfigUtil.reset();
        resultSent = false;
        debugMode = false;
        // Set to empty rather than null, so recordExpired compares against "" after a reset.
        deviceInfo = "";
        nearFarState = -1;
        expireTime = -1;
        sessionToken = null;
    }


    /**
     * Null keys are ignored; a null value is stored and makes getErrorMessage fall through to the
     * asset lookup.
     */
    public void putCustomValue(String key, String value) {
        if (key != null) {
            customValues.put(key, value);
        }
    }

    /**
     * The loaded config replaces customUiConfig only when valid, but its error message is returned
     * either way so the caller can report why it was rejected.
     */
    public String applyCustomUi(int uiType, String url) {
        CustomUIConfig config = DialogConfigLoader.loadCustomUiConfig(uiType, url);
        if (config.isValid()) {
            customUiConfig = config;
        }
        return config.getErrMsg();
    }


    /**
     * Code-to-message overrides consulted first by getErrorMessage; emptied by reset.
     */
    public Map<String, String> customValues = new HashMap<String, String>();

}
