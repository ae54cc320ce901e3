/*
 * Runs the face-scan screen. It connects a host fragment to the scan manager, the camera preview,
 * a countdown and audio prompts, and it turns a finished scan into uploads and a validation
 * request. Scan events arrive as messages on uiHandler, which passes them to the tip, photinus,
 * countdown and result handlers. Error codes given to sendErrorCode or sendErrorMessage are posted
 * to that handler and end in handleVerifyResult. After a completed face, notifyFaceCompleted
 * queues evidence uploads on a control thread, then builds and runs a ValidateTask whose prepare
 * step assembles the request body. uploadEvidence and buildValidateParams share fixed upload
 * indexes (0, 1, 2, 5, 8), and viewState, retryCount and actionCosts carry state across pause,
 * retry and stop.
 */
package face.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.zoloz.toyger.SgomInfoManager;
import com.dtf.face.api.IDTFragment;
import com.dtf.face.api.IDTFragmentCallBack;
import com.dtf.face.api.IDTUICallBack;
import com.dtf.face.camera.CameraSurfaceView;
import com.dtf.face.config.AndroidClientConfig;
import com.dtf.face.config.OSSConfig;
import com.dtf.face.config.ProtocolContent;
import com.dtf.face.log.MemoryService;
import com.dtf.face.log.RecordService;
import com.dtf.face.network.model.BisBehavCommon;
import com.dtf.face.network.model.BisBehavLog;
import com.dtf.face.network.model.BisBehavTask;
import com.dtf.face.network.model.BisBehavToken;
import com.dtf.face.network.model.BisClientInfo;
import com.dtf.face.network.model.Blob;
import com.dtf.face.network.model.BlobElem;
import com.dtf.face.network.model.FaceInfo;
import com.dtf.face.network.model.Meta;
import com.dtf.face.network.model.OCRInfo;
import com.dtf.face.network.model.RuntimeInfo;
import com.dtf.face.network.model.ValidateContent;
import com.dtf.face.network.model.ValidateData;
import com.dtf.face.utils.ClientConfigUtil;
import com.dtf.face.verify.DTFaceFacade;
import com.dtf.face.verify.R;
import com.dtf.toyger.base.HandlerThreadPool;
import com.dtf.toyger.base.algorithm.TGFaceAttr;

import faceverify.FrameData;
import faceverify.ValidateCallback;
import faceverify.FaceUtils;
import faceverify.EvidenceItem;
import faceverify.ChameleonCapture;
import faceverify.AudioPromptManager;
import faceverify.AudioPrompt;
import faceverify.ValidateRequest;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import upload.cache.FileUploadManager;

import app.face.core.VerifySession;
import app.face.core.FaceVerifyManager;
import app.face.core.FaceState;
import app.face.core.FaceDataCache;
import app.face.core.FaceFrameHolder;

import app.camera.CameraController;
import app.camera.PreviewDefaults;

import app.verify.params.ValidateParams;

import app.verify.listener.ValidateListener;

import app.verify.task.OssUploader;
import app.verify.task.ValidateTask;

import verify.callback.VerifyCallback;

import security.device.SecurityDeviceHelper;

import app.thread2.ThreadManager;

import app.face.ui.StringResolver;
import app.face.ui.CountdownTimer;
import app.face.ui.BytesCodec;

/**
 * Implements the host lifecycle: the fragment and activity come from attachFragment or
 * initFragment, and Android lifecycle events (pause, stop, resume, back, destroy) decide whether
 * the scan is interrupted, ended or torn down.
 */
public class FaceVerifyPresenter implements FaceVerifyLifecycle {
    /**
     * Message codes handled by uiHandler. The meaning of arg1, arg2 and obj depends on the code:
     * camera width and height, a result string, a face state with a liveness type, or a color int.
     */
    private static final int TOYGER_UI_MESSAGE_UPDATE_CAMERA_SIZE = 901;
    private static final int TOYGER_UI_MESSAGE_FACE_COMPLETED = 902;
    private static final int TOYGER_UI_MESSAGE_RETURN_RESULT = 903;
    private static final int TOYGER_UI_MESSAGE_UPDATE_SDK_TIP = 904;
    private static final int TOYGER_UI_MESSAGE_START_COUNTDOWN = 910;
    private static final int TOYGER_UI_MESSAGE_START_PHOTINUS = 911;
    private static final int TOYGER_UI_MESSAGE_PHOTINUS_COLOR = 912;
    private static final int TOYGER_UI_MESSAGE_VERIFY_BEGIN = 913;
    private static final int TOYGER_UI_MESSAGE_SET_FACE_STATE = 914;
    private static final int TOYGER_UI_MESSAGE_PHOTINUS_INTERRUPT = 917;
    private static final int TOYGER_UI_MESSAGE_CAMERA_PREVIEW_BEGIN = 923;
    /**
     * View states. 0 is idle and 1 is paused after onPause. The value 2 is assigned as a literal
     * in onStop and marks a stopped screen; it makes startFaceScan return early and makes onResume
     * end the scan with Z1008.
     */
    private static final int FACE_VERIFY_VIEW_STATE_IDLE = 0;
    private static final int FACE_VERIFY_VIEW_STATE_PAUSE = 1;
    /**
     * Set by attachFragment or initFragment. Most methods use fragment and activity directly, so
     * one of those two must run before any scan callback arrives.
     */
    public Activity activity;
    public IDTFragment fragment;
    public IDTFragment.ICloseCallBack closeCallBack;

    /**
     * 扫脸开始时间
     */
    public long startTime = System.currentTimeMillis();

    /**
     * 人脸识别开启耗时变量
     */
    public long verifyStartTime = System.currentTimeMillis();

    /**
     * 人脸识别页面状态
     */
    public int viewState = 0;

    /**
     * 重试次数
     */
    public int retryCount = 0;

    /**
     * 当前动作状态
     */
    public int actionState = -1;
    /**
     * Created lazily by initCameraView and reused after that. It stays null when the fragment
     * gives no container, and notifyCameraSize, stopCameraPreview, restartScan and onPause check
     * for that.
     */
    public CameraSurfaceView cameraView;

    /**
     * Replaced on each startCountdown. It is paused while a message box is shown and during
     * verification, and it is stopped on face completion, on interruption in onPause and in
     * onDestroy.
     */
    public CountdownTimer countdownTimer;

    //人脸上传
    public OssUploader uploader;

    /**
     * Liveness type last reported by updateFaceTips. -1 means none yet, and restartScan sets it
     * back to -1. It picks the region key in onFaceRegionChange and the action name for cost
     * records.
     */
    public int currentActionCode = -1;
    /**
     * Set once getQualityTip sees a liveness type other than 0 and 5. It changes the tip for type
     * 0 and whether recordTotalCost logs a final actionEnd. restartScan does not clear it, so it
     * carries over to retries.
     */
    public boolean livenessActionStarted = false;
    /**
     * Config overrides forwarded to FaceVerifyManager.updateConfig. onFaceRegionChange stores the
     * parsed element region here under faceArea, and that entry stays for later updates.
     */
    public Map<String,Object> extraParams = new HashMap<>();

    /**
     * Posted by playActionAudio with a 16 ms delay. It reads audioKey when it runs, so if the key
     * changes before then, the newer key is the one used.
     */
    public final Runnable audioPlayTask =  new Runnable() {
        @Override
        public void run() {
            String audioName = FaceVerifyPresenter.this.audioKey;
            // The manager's current key is set before any loading, so a sound that finishes
            // loading later can be matched to the prompt that asked for it.
            AudioPromptManager.currentKey = audioName;
            //初始化音频播放
            if(AudioPromptManager.player == null){
                // The player is created on first use and not in any setup method.
                AudioPromptManager.init();
            }
            // A key not yet in soundIds is only loaded on this run, from one of three sources in
            // order of priority. A key already registered plays only when its id is also in
            // loadedIds, so a sound that is still loading is skipped on this run.
            if (!AudioPromptManager.soundIds.containsKey(audioName)) {
                try{
                    Context context = VerifySession.getInstance().getContext();
                    //自定义音频
                    String[] list = context.getAssets().list("dtf/audio/");
                    // Any file in the asset folder makes every prompt load from bundled assets,
                    // even when that folder lacks this key.
                    if (list != null && list.length > 0){
                        AudioPromptManager.load("dtf/audio/", audioName, false);
                    } else {
                        //线上文件播放
                        File file = new File(context.getCacheDir(), "dtf/face-audio/");
                        String path = file.getAbsolutePath() + File.separator + audioName + ".mp3";
                        File file2 = new File(path);
                        // The cached file in the cache directory is used only when it exists and
                        // isAudioFileValid accepts the key. The folder path is passed, not the
                        // file path.
                        if (file2.exists() && AudioPromptManager.isAudioFileValid(audioName)) {
                            AudioPromptManager.load(file.getAbsolutePath(), audioName, true);
                        } else {
                            // As a last resort, the config's suitable map supplies a value for the
                            // key, which goes to an AudioPrompt task on a worker thread. With no
                            // config, or no entry for the key, nothing loads and this prompt stays
                            // silent.
                            Map<String, String> map = new HashMap<>();
                            AndroidClientConfig cacheConfig = VerifySession.getInstance().getClientConfig();
                            if (cacheConfig != null && cacheConfig.suitable != null){
                                map = cacheConfig.suitable;
                            }
                            String value = map.get(audioName);
                            if (map.size() > 0 && !TextUtils.isEmpty(value)) {
                                ThreadManager.execute(new AudioPrompt(audioName,value));
                            }
                        }
                    }
                } catch (Throwable th) {
                    // Asset listing or loading errors are recorded and the prompt is skipped. The
                    // task never throws onto the handler thread.
                    RecordService.getInstance().recordException(th);
                }
            } else if (AudioPromptManager.loadedIds.contains(AudioPromptManager.soundIds.get(audioName))) {
                AudioPromptManager.play(AudioPromptManager.soundIds.get(audioName).intValue());
            }
        }
    };

    /**
     * Start time of the current action. recordActionEnd measures from it and then resets it to the
     * current time.
     */
    public long actionStartTime = 0;
    /**
     * Maps action names to milliseconds, plus a total entry that recordTotalCost writes once.
     * recordTotalCost locks on this map. restartScan clears it so the next attempt can record a
     * new total.
     */
    public final Map<String, Long> actionCosts = new HashMap<>();
    /**
     * 拍照图片存储预览
     */
    public ImageView previewImage;

    /**
     * 相机SurfaceView容器
     */
    public FrameLayout cameraContainer;

    /**
     * 红光视图
     */
    public View photinusView;

    /**
     * 红光视图容器
     */
    public FrameLayout photinusContainer;

    /**
     * 暂停前的人脸状态
     */
    public FaceState pausedState = null;

    /**
     * Toggled by the fragment's elder-audio switch. It gates prompt playback in updateFaceTips and
     * the audio stop in showMessageBox.
     */
    public boolean audioEnabled = false;

    /**
     * 当前音频名称
     */
    public String audioKey;

    /**
     * 上次播放音频对应的人脸状态
     */
    public int lastAudioCode = -1;

    /**
     * Created without an explicit Looper, so messages run on the looper of the thread that builds
     * the presenter. Every case returns true and consumes the message; unknown codes are ignored.
     */
    public final Handler uiHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case TOYGER_UI_MESSAGE_UPDATE_CAMERA_SIZE:
                    // The int width and height in arg1 and arg2 are widened to doubles for the
                    // fragment callback.
                    FaceVerifyPresenter.this.notifyCameraSize(message.arg1, message.arg2);
                    break;
                case TOYGER_UI_MESSAGE_FACE_COMPLETED:
                    FaceVerifyPresenter.this.notifyFaceCompleted();
                    break;
                case TOYGER_UI_MESSAGE_RETURN_RESULT:
                    // obj is the string built by sendErrorMessage: a code, optionally followed by
                    // ~_~ and a token.
                    FaceVerifyPresenter.this.handleVerifyResult((String) message.obj);
                    break;
                case TOYGER_UI_MESSAGE_UPDATE_SDK_TIP:
                    // arg1 is the face state and arg2 the liveness type. peekData gives the
                    // bundle, or null when none was attached.
                    FaceVerifyPresenter.this.updateFaceTips(message.arg1, message.arg2, message.peekData());
                    break;
                case TOYGER_UI_MESSAGE_START_COUNTDOWN:
                    FaceVerifyPresenter.this.startCountdown();
                    break;
                case TOYGER_UI_MESSAGE_START_PHOTINUS:
                    FaceVerifyPresenter.this.beginPhotinus();
                    break;
                case TOYGER_UI_MESSAGE_PHOTINUS_COLOR:
                    FaceVerifyPresenter.this.onPhotinusColorChanged(message.arg1);
                    break;
                case TOYGER_UI_MESSAGE_VERIFY_BEGIN:
                    // The total cost is fixed as a success first. The timer is paused, the blurred
                    // last frame is shown over the camera, and photinus is closed only when it was
                    // enabled, before the fragment learns that verification began.
                    FaceVerifyPresenter.this.recordTotalCost(true);
                    if (countdownTimer != null) {
                        countdownTimer.pause();
                    }
                    FaceVerifyPresenter.this.updatePreviewImage(true, true);
                    if (FaceVerifyManager.getInstance().isPhotinusEnabled()) {
                        fragment.onPhotinusEnd();
                    }
                    fragment.onVerifyBegin();
                    break;
                case TOYGER_UI_MESSAGE_SET_FACE_STATE:
                    // Arrives delayed from updateActionCode, which already set actionState. Older
                    // pending messages were removed there, so arg1 holds the latest state.
                    FaceVerifyManager.getInstance().setActionType(message.arg1);
                    actionState = message.arg1;
                    break;
                case TOYGER_UI_MESSAGE_PHOTINUS_INTERRUPT: {
                    FaceVerifyPresenter.this.fragment.onPhotinusInterrupt();
                    View view = FaceVerifyPresenter.this.photinusView;
                    if (view != null) {
                        // Color 0 is fully transparent, which clears any photinus color still on
                        // screen.
                        view.setBackgroundColor(0);
                    }
                    break;
                }
                case TOYGER_UI_MESSAGE_CAMERA_PREVIEW_BEGIN: {
                    IDTFragmentCallBack iDTFragmentCallBack = FaceVerifyPresenter.this.fragment;
                    if (iDTFragmentCallBack != null) {
                        // Passes 1 here, while startCameraPreview passes 0. The meaning of the
                        // argument is left to the fragment.
                        iDTFragmentCallBack.onCameraPreviewBegin(1);
                    }
                    break;
                }
                default:
                    break;
            }
            return true;
        }
    });

    /**
     * 人脸识别接口回调
     *
     * @param iDTFragment fragment
     * @param activity2 activity
     */
    @Override
    public void attachFragment(IDTFragment iDTFragment, Activity activity2) {
        // Only stores references, resets the view state and creates the uploader for the current
        // zim id. It sets no callbacks and starts no scan. The uploader must exist before
        // uploadEvidence or createValidateTask runs.
        this.fragment = iDTFragment;
        this.activity = activity2;
        this.viewState = FACE_VERIFY_VIEW_STATE_IDLE;
        this.uploader = new OssUploader("FACE", VerifySession.getInstance().getZimId());
    }

    @Override
    public void initFragment(IDTFragment iDTFragment, Activity activity2) {
        // The fragment field is assigned even when it is null. In that case the method returns
        // before storing the activity or starting the scan.
        this.fragment = iDTFragment;
        if (iDTFragment == null) {
            return;
        }
        this.activity = activity2;
        // The close callback is kept in a field so onBackPressed can reuse the same instance.
        this.closeCallBack = createCloseCallBack();
        this.fragment.setCloseCallBack(this.closeCallBack);
        this.fragment.setDTCallBack(new IDTFragment.IDTCallBack() {
            /**
             * 长者音频开关
             *
             * @param z
             */
            @Override
            public void onElderAudioSwitch(boolean z) {
                FaceVerifyPresenter.this.audioEnabled = z;
            }

            @Override
            public void onFaceRegionChange(Map<String, Object> map) {
                // Builds a JSON object keyed by the current liveness name and holding the face
                // region array. It merges any element region into the config, then sends the
                // result to the manager and the event log. A parse or cast failure is logged, and
                // nothing is sent.
                try{
                    JSONObject jSONObject = new JSONObject();
                    JSONObject jSONObject2 = new JSONObject();
                    if (map.containsKey("faceRegion")) {
                        jSONObject2.put("faceRegion",(Object) JSON.parseArray((String) map.get("faceRegion")));
                        String str = "";
                        // Maps currentActionCode to the region key. Codes with no case, such as -1
                        // or 4, leave the key as its initial empty value.
                        switch (currentActionCode) {
                            case 0:
                                str = "NoLiveness";
                                break;
                            case 1:
                                str = "zfaceBlinkLiveness";
                                break;
                            case 2:
                                str = "LeftYawLiveness";
                                break;
                            case 3:
                                str = "RightYawLiveness";
                                break;
                            case 5:
                                str = "LipMovementLiveness";
                                break;
                            case 6:
                                str = "PhotinusLiveness";
                                break;
                            case 7:
                                str = "NearFarLiveness";
                                break;
                            case 8:
                                str = "EquipmentLiveness";
                                break;
                        }
                        jSONObject.put(str, jSONObject2);
                    }

                    // The element region is also stored under EquipmentLiveness, using the same
                    // face-region object, which is empty when faceRegion was absent. A null parse
                    // result returns before anything is sent.
                    if (map.containsKey("eleRegion")) {
                        JSONObject parseObject = JSON.parseObject((String) map.get("eleRegion"));
                        if(parseObject == null){
                            return;
                        }
                        extraParams.put("faceArea", parseObject);
                        FaceVerifyManager.getInstance().updateConfig(extraParams);
                        jSONObject.put("EquipmentLiveness", jSONObject2);
                    }
                    FaceVerifyManager.getInstance().updateFaceRegion(jSONObject.toJSONString());
                    RecordService.getInstance().recordEvent(2, "updateFaceCaptureRegion", "msg", jSONObject.toJSONString());
                } catch (Throwable th) {
                    RecordService.getInstance().recordEvent(3, "updateFaceCaptureRegionError", "errMsg", RecordService.getStackTraceString(th));
                }
            }
        });
        this.fragment.onUILoadSuccess();
        startFaceScan();
    }

    /**
     * 是否未超过最大重试次数
     */
    public boolean canRetry() {
        // Returns false with no dialog once the face is completed. Otherwise it compares
        // retryCount with the configured retry limit, which is 4 when no config exists. With 4,
        // counts 0 to 3 allow a retry, while count 4 shows the final dialog and returns false.
        // That dialog's OK ends the scan with Z1006, and its cancel does nothing.
        FaceState state = FaceVerifyManager.getInstance().getState();
        if (FaceState.FACE_COMPLETED == state) {
            return false;
        }
        AndroidClientConfig cacheConfig = VerifySession.getInstance().getClientConfig();
        int retry = cacheConfig != null && cacheConfig.getColl() != null ? cacheConfig.getColl().retry : 4;
        if (this.retryCount >= retry) {
            FaceVerifyManager.getInstance().onRetryPrompt();
            MemoryService.getInstance().trigger("Z1006");
            showMessageBox(
                    StringResolver.getString(this.activity, "dialogTooManyRetriesTitle", R.string.dtf_message_box_title_retry_face_scan_time_out),
                    StringResolver.getString(this.activity, "dialogTooManyRetriesMsg", R.string.dtf_message_box_message_retry_face_scan_time_out),
                    StringResolver.getString(this.activity, "dialogTooManyRetriesConfirm", R.string.dtf_message_box_message_btn_retry_ok_time_out),
                    null,
                    "Z1006",
                    new IDTUICallBack.MessageBoxCallBack() {
                        /**
                         * 超时后点击确定进入 onOK 事件
                         */
                        @Override
                        public void onOK() {
                            RecordService.getInstance().recordEvent(2, "faceScan", "status", "time out, not success");
                            FaceVerifyPresenter.this.sendErrorCode("Z1006");
                        }

                        /**
                         * 超时后点击取消进入 onCancel 事件
                         */
                        @Override
                        public void onCancel() {
                        }
                    });
            return false;
        }
        return true;
    }

    /**
     * 结束动作信息记录
     */
    public void recordActionEnd(boolean z) {
        // getActionName returns the text "null" for unknown codes. Code -1 (no action yet) is
        // skipped quietly, and other unknown codes are logged as errors. For a known action, the
        // time since actionStartTime is logged and stored, replacing an earlier cost with the same
        // name. For example, a start of 10000 and now of 12500 record 2500.
        String actionName = FaceUtils.getActionName(this.currentActionCode);
        if ("null".equals(actionName)) {
            if (-1 != this.currentActionCode) {
                RecordService.getInstance().recordEvent(3, "costActionCodeErr", "currentActionCode", String.valueOf(this.currentActionCode));
            }
        } else {
            long currentTimeMillis = System.currentTimeMillis() - this.actionStartTime;
            RecordService.getInstance().recordEvent(2, "actionEnd", "name", actionName, "cost", String.valueOf(currentTimeMillis), "type", z ? "success" : "fail");
            this.actionCosts.put(actionName, currentTimeMillis);
        }
        // Reset in every branch, so the next action is timed from this moment.
        this.actionStartTime = System.currentTimeMillis();
    }

    public final void restartScan() {
        // Runs from the timeout dialog's OK. The preview restarts only when onPause left the
        // screen paused and a camera is open; a camera error is logged and the retry continues.
        if (this.viewState == FACE_VERIFY_VIEW_STATE_PAUSE && this.cameraView != null) {
            CameraController cameraInterface = this.cameraView.getCameraInterface();
            if (!(cameraInterface == null || cameraInterface.getCamera() == null)) {
                try {
                    cameraInterface.getCamera().startPreview();
                } catch (Throwable th) {
                    RecordService.getInstance().recordEvent(4, "cameraException", "errMsg", RecordService.getStackTraceString(th));
                }
            }
        }
        // Returns to idle, so later timeouts use the normal timeout title.
        this.viewState = 0;

        //重试更新token
        SgomInfoManager.updateToken();
        // The log carries the old count before it is incremented. For example, the first retry
        // logs 0, then retryCount becomes 1 and is passed to the manager and the fragment.
        RecordService.getInstance().recordEvent(2, "faceScan", "status", "time out, user retry:" + this.retryCount);
        this.retryCount++;
        FaceFrameHolder.getInstance().reset();
        FaceVerifyManager.getInstance().setRetryCount(this.retryCount);
        this.fragment.onRetry(this.retryCount);
        // The countdown is started through the handler, so it begins after the current callback
        // returns and on the handler's thread.
        this.uiHandler.sendEmptyMessage(TOYGER_UI_MESSAGE_START_COUNTDOWN);
        // -1 makes the next tip update start a fresh action. Clearing the costs removes the total
        // entry, so recordTotalCost can record this attempt.
        this.currentActionCode = -1;
        this.actionCosts.clear();
    }

    public void uploadFrameImages(OSSConfig oSSConfig) {
        // images and fileNames are parallel lists: name i belongs to image i. Null images are
        // skipped, a null config skips every entry, and indexes are taken only for entries that
        // are queued.
        ChameleonCapture chameleonCapture = FaceVerifyManager.getInstance().getChameleonCapture();
        if (chameleonCapture != null) {
            List<byte[]> list = chameleonCapture.images;
            for (int i = 0; i < list.size(); i++) {
                byte[] bArr = list.get(i);
                if (bArr != null && oSSConfig != null) {
                    this.uploader.addUploadTask(FileUploadManager.getInstance().nextIndex(), oSSConfig.BucketName, chameleonCapture.fileNames.get(i), bArr, oSSConfig, false);
                }
            }
        }
    }

    /**
     * Queues every evidence file on the uploader. The fixed indexes used here (0 face image, 1
     * color info, 2 color video, 5 verify video, 8 zipped color frames) are read back by
     * buildValidateParams through getFileName. Other files get indexes from
     * FileUploadManager.nextIndex and are recorded by name through putFileIndex, which feeds the
     * file id list.
     */
    public void uploadEvidence(byte[] bArr, OSSConfig ossConfig) {
        SecurityDeviceHelper.logMessage(-291334075, null);
        FrameData frameData = FaceVerifyManager.getInstance().getFrameData();
        // The face image is queued at index 0 only under the legacy protocol.
        if (bArr != null && VerifySession.getInstance().isLegacyProtocol()) {
            this.uploader.addUploadTask(0, ossConfig.BucketName, ossConfig.FileNamePrefix + "_0.jpeg", bArr, ossConfig, false);
        }
        // The verify meta JSON refers to evidence by uuid. Each uuid is replaced with the uploaded
        // file name at its index, so the uploaded meta points to the real files. replaceAll treats
        // the uuid as a regular expression.
        List<EvidenceItem> evidenceItems = FaceVerifyManager.getInstance().getEvidenceItems();
        String verifyMetaInfo = FaceVerifyManager.getInstance().getVerifyMetaJson();
        if (evidenceItems != null && evidenceItems.size() > 0) {
            for (EvidenceItem next : evidenceItems) {
                int index = FileUploadManager.getInstance().nextIndex();
                // Items with isEvidence get an evidence_ prefix, and any multipic_ text is removed
                // from the name. For example, multipic_left with isEvidence becomes evidence_left
                // before buildFileName adds the prefix and the jpeg extension. The original name
                // is kept as the key in putFileIndex.
                this.uploader.addUploadTask(index, ossConfig.BucketName, BytesCodec.buildFileName(ossConfig.FileNamePrefix, "" + (next.isEvidence ? "evidence_" : "") + next.name.replace("multipic_", ""), "jpeg"), next.data, ossConfig, false);
                this.uploader.putFileIndex(next.name, index);
                if (!TextUtils.isEmpty(verifyMetaInfo) && next.extras != null && next.extras.get("uuid") != null) {
                    verifyMetaInfo = verifyMetaInfo.replaceAll(next.extras.get("uuid"), this.uploader.getFileName(index));
                }
            }
        }
        // The meta file is queued after all uuid replacements, so it carries the final file names.
        if (!TextUtils.isEmpty(verifyMetaInfo)) {
            int metaIndex = FileUploadManager.getInstance().nextIndex();
            this.uploader.addUploadTask(metaIndex, ossConfig.BucketName, BytesCodec.buildFileName(ossConfig.FileNamePrefix, "verifyMetaInfo", "json"), verifyMetaInfo.getBytes(), ossConfig, false);
            this.uploader.putFileIndex("verifyMetaInfo", metaIndex);
        }
        // Photinus needs both the color info file and the color video file. If either cannot be
        // read, photinus is switched off for the rest of the flow, and buildValidateParams then
        // leaves both color paths empty.
        if (FaceVerifyManager.getInstance().isPhotinusEnabled()) {
            byte[] colorInfo = BytesCodec.readFile(frameData.colorInfoPath);
            byte[] colorVideo = BytesCodec.readFile(frameData.colorVideoPath);
            if (colorInfo == null || colorVideo == null) {
                FaceVerifyManager.getInstance().setPhotinusEnabled(false);
            } else {
                //色彩信息上报云端
                this.uploader.addUploadTask(1, ossConfig.BucketName, BytesCodec.buildFileName(ossConfig.FileNamePrefix, "colorinfo", "json"), colorInfo, ossConfig, false);
                // Reads as (not zip-enabled and not video-ex-device) or zip path empty. The mp4
                // goes to index 2 unless zipping or the device flag applies and a zip path exists;
                // in that case the zip goes to index 8 with the frames OSS config.
                if (!FaceVerifyManager.getInstance().isFrameZipEnabled() && !ClientConfigUtil.isCfgVideoExDevice() || TextUtils.isEmpty(FaceVerifyManager.getInstance().getFrameZipPath())) {
                    this.uploader.addUploadTask(2, ossConfig.BucketName, BytesCodec.buildFileName(ossConfig.FileNamePrefix, "colorvideo", "mp4"), colorVideo, ossConfig, false);
                } else {
                    //color视频信息上报云端
                    byte[] colorFrames = BytesCodec.readFile(FaceVerifyManager.getInstance().getFrameZipPath());
                    this.uploader.addUploadTask(8, ossConfig.BucketName, BytesCodec.buildFileName(ossConfig.FileNamePrefix, "colorvideo", "zip"), colorFrames, VerifySession.getInstance().getFramesOssConfig(), false);
                }
            }
        }
        String str = frameData.videoPath;
        // A main video of two bytes or fewer is logged as invalid. A file that starts with P and K
        // (bytes 80 and 75) is named zip and anything else mp4. It always uses index 5 and is the
        // only task in this method queued with true as its last argument.
        if (!TextUtils.isEmpty(str)) {
            byte[] video = BytesCodec.readFile(str);
            if (video == null || video.length <= 2) {
                RecordService.getInstance().recordEvent(4, "uploadFaceVideo", "status", "false", "errMsg", "evidence is invalid");
            } else {
                // "PK" 开头为zip文件
                String str2 = (video[0] != 80 || video[1] != 75) ? "mp4" : "zip";
                //视频上传
                this.uploader.addUploadTask(5, ossConfig.BucketName, BytesCodec.buildFileName(ossConfig.FileNamePrefix, "verifyvideo", str2), video, ossConfig, true);
            }
        }
        // A video item whose path is the main video is not uploaded again; its alias, or its name
        // when the alias is empty, is mapped to index 5. Other video items upload at a new index
        // after the same zip or mp4 check. Video items of two bytes or fewer are skipped silently,
        // and non-video items are logged as invalid.
        List<EvidenceItem> videoItems = FaceVerifyManager.getInstance().getVideoItems();
        if (videoItems != null){
            for (EvidenceItem next2 : videoItems) {
                if (TextUtils.equals(str, next2.path)) {
                    if (!TextUtils.isEmpty(next2.alias)) {
                        this.uploader.putFileIndex(next2.alias, 5);
                    } else {
                        this.uploader.putFileIndex(next2.name, 5);
                    }
                } else if (next2.isVideo) {
                    byte[] itemVideo = BytesCodec.readFile(next2.path);
                    if (itemVideo != null && itemVideo.length > 2) {
                        String str3 = (itemVideo[0] != 80 || itemVideo[1] != 75) ? "mp4" : "zip";
                        int itemIndex = FileUploadManager.getInstance().nextIndex();
                        this.uploader.addUploadTask(itemIndex, ossConfig.BucketName, BytesCodec.buildFileName(ossConfig.FileNamePrefix, next2.name.replace("multipic_", ""), str3), itemVideo, ossConfig, false);
                        this.uploader.putFileIndex(next2.name, itemIndex);
                    }
                } else {
                    RecordService.getInstance().recordEvent(4, "uploadFaceVideo", "status", "false", "errMsg", next2.name + " is invalid");
                }
            }
        }
        // Chameleon frames need their own OSS config. Without it only an error is logged, and the
        // other uploads still go ahead.
        if (VerifySession.getInstance().isChameleonEnabled()) {
            OSSConfig chameleonConfig = VerifySession.getInstance().getChameleonOssConfig();
            if (chameleonConfig != null) {
                uploadFrameImages(chameleonConfig);
            } else {
                RecordService.getInstance().recordEvent(4, "Chameleon", "errMsg", "ossConfig is null");
            }
        }
    }

    /**
     * 记录耗时
     */
    public void recordTotalCost(boolean z) {
        // Runs once per attempt. The total entry also serves as a done flag, checked under the
        // lock, so the first of the verify-begin message and handleVerifyResult wins and fixes the
        // success or fail type.
        HashMap hashMap = new HashMap();
        synchronized (this.actionCosts) {
            if (this.actionCosts.containsKey("total")) {
                return;
            }
            // The total is measured from verifyStartTime, not from startTime, so it covers the
            // whole time since the presenter was created. For example, a creation time of 1000 and
            // now of 9000 give a total of 8000.
            long currentTimeMillis = System.currentTimeMillis() - this.verifyStartTime;
            this.actionCosts.put("total", currentTimeMillis);
            String actionName = FaceUtils.getActionName(this.currentActionCode);
            // Logs a final actionEnd unless the current action is 0 and a liveness action has
            // started. The current action's cost is set only when recordActionEnd has not stored
            // it, and in that case it equals the whole total.
            if (this.currentActionCode != 0 || !this.livenessActionStarted) {
                if (!this.actionCosts.containsKey(actionName)) {
                    this.actionCosts.put(actionName, currentTimeMillis);
                }
                RecordService.getInstance().recordEvent(2, "actionEnd", "name", actionName, "cost", String.valueOf(currentTimeMillis), "type", z ? "success" : "fail");
            }
            String jSONString = JSON.toJSONString(this.actionCosts);
            hashMap.put("verifyCost", jSONString);
            RecordService.getInstance().recordEvent(2, "actionCost", "cost", jSONString);
        }
        // The extras map is created on demand. The verifyCost JSON is merged outside the lock and
        // replaces any earlier value for that key.
        if (FaceDataCache.getInstance().extras == null) {
            FaceDataCache.getInstance().extras = new HashMap<>();
        }
        FaceDataCache.getInstance().extras.putAll(hashMap);
    }

    /**
     * 上传人脸图片
     *
     * @param ossConfig OSS配置
     */
    public final void uploadFaceImageWithConfig(OSSConfig ossConfig) {
        FrameData frameData = FaceVerifyManager.getInstance().getFrameData();
        // Secure mode uploads secureFaceImage instead of faceImage. A missing image posts Z6004,
        // and a missing config logs and posts Z1025. In both cases no upload is queued, and the
        // caller still goes on to run the verify task.
        byte[] bArr = VerifySession.getInstance().isSecureMode() ? frameData.secureFaceImage : frameData.faceImage;
        if (bArr == null) {
            sendErrorCode("Z6004");
        } else if (ossConfig == null) {
            RecordService.getInstance().recordEvent(4, "uploadFaceImage", "status", "false", "errMsg", "ossConfig is invalid");
            sendErrorCode("Z1025");
        } else {
            uploadEvidence(bArr, ossConfig);
        }
    }

    public ValidateListener createValidateListener() {
        return new VerifyCallback() {
            @Override
            public boolean onResultList(ValidateTask validateTask, List<Pair<Integer, String>> list) {
                ChameleonCapture chameleonCapture = FaceVerifyManager.getInstance().getChameleonCapture();
                if (!(chameleonCapture == null || validateTask == null)) {
                    chameleonCapture.onUploadResult(validateTask.getParams(), list);
                }
                //移除结果中已包含的文件
                ValidateParams validateParams = (ValidateParams) validateTask.getParams().get("validateParams");
                List fileIds = validateParams.getFileIds();
                for (Pair<Integer, String> pair : list) {
                    List arrayList = new ArrayList<>();
                    for (int i = 0; i < fileIds.size(); i++) {
                        // For example, the file id (evidence_left, /b/p_evidence_left.jpeg) is
                        // removed when a result pair's second value is p_evidence_left.jpeg.
                        if (((String) ((Pair) fileIds.get(i)).second).contains(pair.second)) {
                            arrayList.add(fileIds.get(i));
                        }
                    }
                    for (Pair pair2 : (List<Pair>) arrayList) {
                        fileIds.remove(pair2);
                    }
                }
                validateParams.setFileIds(fileIds);
                return super.onResultList(validateTask, list);
            }

            @Override
            public void reportError(String str, String str2) {
                // Errors reported by the validation task are routed into the result handler
                // through uiHandler.
                FaceVerifyPresenter.this.sendErrorMessage(str, str2);
            }
        };
    }

    public String getQualityTip(int i, int i2) {
        // Face states 20 to 23 always select the quality tip. Otherwise the liveness type picks
        // the tip, and types 1, 2, 3, 6, 7 and 8 set livenessActionStarted as a side effect. Type
        // 0 shows the photinus tip until a liveness action has started, then the blink tip unless
        // the face state is also 0. Types 7 and 8, type 0 with face state 0 after a start, and
        // unlisted types pass an empty key and -1 to StringResolver.
        String str = "";
        int i3 = -1;
        switch (i) {
            case 20:
            case 21:
            case 22:
            case 23:
                str = "qualityTitle";
                i3 = R.string.dtf_static_message_quality_tips;
                break;
        }

        if (i3 == -1) {
            switch (i2) {
                case 0:
                    if (!this.livenessActionStarted) {
                        str = "photinusCommTips";
                        i3 = R.string.dtf_face_photinus_comm_tips_text;
                        break;
                    } else if (i != 0) {
                        str = "faceTitleBlink";
                        i3 = R.string.dtf_face_comm_tips_text;
                        break;
                    }
                    break;
                case 1:
                    this.livenessActionStarted = true;
                    i3 = R.string.dtf_face_comm_tips_text;
                    str = "faceTitleBlink";
                    break;
                case 2:
                    this.livenessActionStarted = true;
                    i3 = R.string.dtf_static_message_left_yaw_liveness;
                    str = "leftYawLiveness";
                    break;
                case 3:
                    this.livenessActionStarted = true;
                    i3 = R.string.dtf_static_message_right_yaw_liveness;
                    str = "rightYawLiveness";
                    break;
                case 6:
                    this.livenessActionStarted = true;
                    i3 = R.string.dtf_face_photinus_comm_tips_text;
                    str = "photinusCommTips";
                    break;
                default:
                    switch (i2) {
                        case 7:
                        case 8:
                            this.livenessActionStarted = true;
                            break;
                    }
            }
        }
        return StringResolver.getString(this.activity, str, i3);
    }

    public ValidateParams buildValidateParams() {
        SecurityDeviceHelper.logMessage(-354339754, null);
        // Gathers the captured frame data and uploader file names into a ValidateParams. It also
        // copies images, frames and env data into FaceDataCache. It assumes uploadEvidence has
        // already queued its tasks, because it looks up names by index.
        FrameData frameData = FaceVerifyManager.getInstance().getFrameData();
        String zimId = VerifySession.getInstance().getZimId();
        TGFaceAttr tGFaceAttr = frameData.faceAttr;
        RecordService.getInstance().recordEvent(2, "startNetVerify", "status", "start net verify");
        String colorInfoPath = "";
        String videoMd5 = "";
        String videoFileName = "";
        // The video MD5 and the index-5 file name are filled only when video is enabled and a
        // video path exists. Otherwise they stay empty, and the outcome is logged either way.
        if (FaceVerifyManager.getInstance().isVideoEnabled()) {
            if (!TextUtils.isEmpty(frameData.videoPath)) {
                videoMd5 = BytesCodec.getFileMd5(frameData.videoPath);
                videoFileName = this.uploader.getFileName(5);
                RecordService.getInstance().recordEvent(2, "makeVideo", "status", "true");
            } else {
                RecordService.getInstance().recordEvent(4, "makeVideo", "status", "false");
            }
        }
        // Builds the bucket prefix. For example, bucket b gives /b/ and a color info path of /b/
        // plus the name at index 1. Without an OSS config the prefix is just /.
        String bucketPath = "/";
        OSSConfig ossConfig = VerifySession.getInstance().getOssConfig();
        if (ossConfig != null) {
            bucketPath = bucketPath + ossConfig.BucketName + "/";
        }
        String faceImageName = this.uploader.getFileName(0);
        String colorVideoPath = "";
        if (FaceVerifyManager.getInstance().isPhotinusEnabled()) {
            colorInfoPath = bucketPath + this.uploader.getFileName(1);
            colorVideoPath = bucketPath + this.uploader.getFileName(2);
        }
        OCRInfo q = frameData.ocrInfo;
        ArrayList arrayList = new ArrayList();
        // File ids are pairs of the name given to putFileIndex and /bucket/fileName. The list
        // stays empty when there is no OSS config or no recorded index.
        List<Pair<String, Integer>> fileIndexes = this.uploader.getFileIndexes();
        if (ossConfig != null && fileIndexes != null && fileIndexes.size() > 0) {
            for (Pair next : fileIndexes) {
                arrayList.add(new Pair(next.first, "/" + ossConfig.BucketName + "/" + this.uploader.getFileName(((Integer) next.second).intValue())));
            }
        }
        ValidateParams validateParams = new ValidateParams();
        validateParams.setZimId(zimId).setContext(VerifySession.getInstance().getContext()).setVerifyMode(FaceVerifyManager.getInstance().getVerifyMode()).setMetaInfo(VerifySession.getInstance().getMetaInfo()).setBestFrame(frameData.bestFrame).setProtocolContent(VerifySession.getInstance().getProtocolContent()).setVideoFileName(videoFileName).setVideoMd5(videoMd5).setFaceImagePath(faceImageName).setColorInfoPath(colorInfoPath).setColorVideoPath(colorVideoPath).setFaceImage(frameData.faceImage).setOcrInfo(q).setCertInfo(VerifySession.getInstance().getCertInfo()).setBackImage(frameData.backImage).setSensorInfo(frameData.sensorInfo).setDeviceInfo(frameData.deviceInfo).setExtraInfo(frameData.extraInfo).setFileIds(arrayList);
        ChameleonCapture chameleonCapture = FaceVerifyManager.getInstance().getChameleonCapture();
        // The chameleon sequence and info are added only when a capture exists.
        if (chameleonCapture != null) {
            validateParams.setChameleonSequence(chameleonCapture.sequence).setChameleonInfo(chameleonCapture.getInfo());
        }
        FaceInfo faceInfo = frameData.faceInfo;
        if (faceInfo != null) {
            Rect rect = faceInfo.rect;
            if (rect != null) {
                validateParams.setFaceRect(rect);
            }
        }
        // The face region, confidence and quality come from the algorithm attributes when present.
        // The face rect comes from the face info, not from these attributes.
        if (tGFaceAttr != null) {
            validateParams.setFaceRegion(tGFaceAttr.faceRegion);
            validateParams.setConfidence(tGFaceAttr.confidence);
            validateParams.setQuality(tGFaceAttr.quality);
        }
        // Side effect: the shared FaceDataCache receives the captured images, face crop, frames
        // and env data for its other readers, and certifyToken is set to the video path.
        FaceDataCache.getInstance().certifyToken = frameData.videoPath;
        FaceDataCache.getInstance().frontImage = frameData.faceImage;
        FaceDataCache.getInstance().backImage = frameData.backImage;
        FaceDataCache.getInstance().faceImage = frameData.faceCrop;
        FaceDataCache.getInstance().envData = FaceFrameHolder.getInstance().getEnvData();
        FaceDataCache.getInstance().frames = frameData.frames;
        // Frame extras are merged into the cache extras, replacing any existing values with the
        // same keys.
        Map map = frameData.extras;
        if (map != null) {
            if (FaceDataCache.getInstance().extras == null) {
                FaceDataCache.getInstance().extras = new HashMap<>();
            }
            FaceDataCache.getInstance().extras.putAll(map);
        }
        return validateParams;
    }

    /**
     * 关闭页面回调
     */
    public IDTFragment.ICloseCallBack createCloseCallBack() {
        return new IDTFragment.ICloseCallBack() {
            @Override
            public void onBack() {
            }

            @Override
            public void onClose() {
                // Tells the manager and offers the exit dialog. The logging, reset and user-cancel
                // steps below run only when the dialog was actually shown, not when another box
                // was already open. OK ends with Z1008; cancel only resumes the scan through
                // showMessageBox's wrapper.
                FaceVerifyManager.getInstance().onCloseClick();
                MemoryService.getInstance().trigger("Z1008");
                if (showMessageBox(
                        StringResolver.getString(activity, "dialogExitTitle", R.string.dtf_message_box_title_exit_tip),
                        StringResolver.getString(activity, "dialogExitMsg", R.string.dtf_message_box_message_exit_tip),
                        StringResolver.getString(activity, "dialogExitConfirm", R.string.dtf_message_box_btn_ok_tip),
                        StringResolver.getString(activity, "dialogExitCancel", R.string.dtf_message_box_btn_cancel_tip),
                        "Z1008",
                        new IDTUICallBack.MessageBoxCallBack() {
                            @Override
                            public void onOK() {
                                RecordService.getInstance().recordEvent(2, "userBack", "type", "pressCloseButton");
                                FaceVerifyPresenter.this.sendErrorCode("Z1008");
                            }

                            @Override
                            public void onCancel() {

                            }
                        })) {
                    RecordService.getInstance().recordEvent(2, "faceScanFailed", "errType", "back", "msg", FaceFrameHolder.getInstance().getStateLog());
                    FaceFrameHolder.getInstance().reset();
                    FaceVerifyManager.getInstance().onUserCancel();
                }
            }
        };
    }

    public String getFaceTip(int setFaceState, Bundle bundle) {
        // Maps a face state to a string key and a resource id. Several states share a tip: 5, 6
        // and 20 give badPitch, 12 and 18 give stackTime, and 21 and 23 give occlusion. Unlisted
        // states such as 0, 13, 16, 17 and 24 pass an empty key with -1.
        String key = "";
        int i = -1;
        switch (setFaceState) {
            case 1:
                i = R.string.dtf_no_face;
                key = "faceNotFound";
                break;
            case 2:
                i = R.string.dtf_distance_too_far;
                key = "faceTooFar";
                break;
            case 3:
                i = R.string.dtf_distance_too_close;
                key = "faceTooClose";
                break;
            case 4:
                i = R.string.dtf_face_not_in_center;
                key = "faceNotIn";
                break;
            case 5:
            case 6:
            case 20:
                i = R.string.dtf_bad_pitch;
                key = "badPitch";
                break;
            case 7:
                i = R.string.dtf_is_moving;
                key = "faceIsMoving";
                break;
            case 8:
                i = R.string.dtf_bad_brightness;
                key = "faceBrightless";
                break;
            case 9:
                i = R.string.dtf_bad_quality;
                key = "faceBadQuality";
                break;
            case 10:
                i = R.string.dtf_bad_eye_openness;
                key = "eyesOnScreen";
                break;
            case 11:
                i = R.string.dtf_blink_openness;
                key = "blink";
                break;
            case 12:
            case 18:
                i = R.string.dtf_stack_time;
                key = "stackTime";
                break;
            case 14:
                i = R.string.dtf_left_yaw_guide;
                key = "leftYaw";
                break;
            case 15:
                i = R.string.dtf_right_yaw_guide;
                key = "rightYaw";
                break;
            case 19:
                i = R.string.dtf_face_too_more;
                key = "faceTooMore";
                break;
            case 100:
                i = R.string.dtf_topText_do_photinus;
                key = "doPhotinus";
                break;
            case 21:
            case 23:
                i = R.string.dtf_has_occlusion;
                key = "faceOcclusion";
                break;
            case 22:
                i = R.string.dtf_has_hat;
                key = "hasHat";
                break;
            case 25:
                i = R.string.dtf_target_too_far;
                key = "targetTooFar";
                break;
            case 26:
                i = R.string.dtf_target_too_close;
                key = "targetTooClose";
                break;
            case 27:
                i = R.string.dtf_calibrate_too_far;
                key = "calibrateTooFar";
                break;
            case 28:
                i = R.string.dtf_calibrate_too_close;
                key = "calibrateTooClose";
                break;
            case 29:
                i = R.string.dtf_nearfar_collect;
                key = "nearFarCollect";
                break;
            case 30:
                i = R.string.dtf_face_not_in_position;
                key = "faceNotInPosition";
                break;
        }
        return StringResolver.getString(this.activity, key, i);
    }

    public boolean initCameraView() {
        // Creates the views only once. It returns false when the fragment has no camera container;
        // the camera view then stays null, and startFaceScan ends with Z1001.
        if (this.cameraView != null) {
            return true;
        }
        this.cameraContainer = this.fragment.getCameraContainer();
        if (this.cameraContainer == null) {
            return false;
        }
        this.cameraContainer.setVisibility(View.VISIBLE);
        this.cameraView = new CameraSurfaceView(this.activity, null);
        this.previewImage = new ImageView(this.activity, null);
        this.previewImage.setVisibility(View.GONE);
        this.previewImage.setScaleType(ImageView.ScaleType.FIT_XY);

        // Both views fill the container (-1 is match parent). The preview image is added second,
        // so when visible it is drawn over the camera surface.
        this.cameraContainer.addView(this.cameraView, new FrameLayout.LayoutParams(-1, -1));
        this.cameraContainer.addView(this.previewImage, new FrameLayout.LayoutParams(-1, -1));
        return true;
    }

    public ValidateTask createValidateTask(final boolean z) {
        // z true means the protocol has a next step. The task then gets no zimValidateCallback
        // listener, and runVerifyTask schedules it instead of starting it. The request body is not
        // built here: setPrepareTask defers it to a Runnable, which reads validateParams back from
        // the same params map.
        final ValidateParams buildValidateParams = buildValidateParams();
        ValidateListener validateListener = !z ? createValidateListener() : null;
        final Map<String, Object> params = new HashMap<>();
        // A non-empty value from updateSgomInfo is added to the meta info as zconfigId. If the
        // meta info cannot be parsed or is null, the exception is ignored and the meta info is
        // left unchanged.
        String updateSgomInfo = SgomInfoManager.updateSgomInfo(-1910231429, null);
        if (!TextUtils.isEmpty(updateSgomInfo)) {
            try {
                JSONObject parseObject = JSON.parseObject(buildValidateParams.getMetaInfo());
                parseObject.put("zconfigId", (Object) updateSgomInfo);
                buildValidateParams.setMetaInfo(parseObject.toJSONString());
            } catch (Exception e) {

            }
        }
        params.put("validateParams", buildValidateParams);
        params.put("ossErrorRetry", Boolean.FALSE);
        if (validateListener != null) {
            params.put("zimValidateCallback", validateListener);
        }
        long currentTimeMillis = System.currentTimeMillis();
        // The callback receives the params map and the creation time, so it can measure from when
        // the task was built.
        params.put("callback", new ValidateCallback(buildValidateParams, currentTimeMillis, params));
        // The uploader holds the same ValidateParams instance, so both upload and validation work
        // on the same data.
        this.uploader.setValidateParams(buildValidateParams);
        ValidateTask validateTask = new ValidateTask();
        validateTask.setUploader(this.uploader);
        validateTask.setParams(params);
        validateTask.setPrepareTask(new Runnable() {
            @Override
            public void run() {
                // Legacy protocol: builds a blob with one face element holding faceContent and a
                // single FaceInfo, plus a zface meta with the quality score and collect info. It
                // serializes both as the content and attaches an encoded behavior log. The packed
                // JSON of the whole ValidateContent becomes the validate data.
                if (VerifySession.getInstance().isLegacyProtocol()) {
                    ValidateParams validateParams = (ValidateParams) params.get("validateParams");
                    String faceContent = validateParams.getFaceContent();
                    List<String> voiceAudioFileIds = validateParams.getVoiceAudioFileIds();
                    List<String> screenVideoFileIds = validateParams.getScreenVideoFileIds();
                    FaceInfo faceInfo2 = new FaceInfo();
                    faceInfo2.confidence = validateParams.getConfidence();
                    if (validateParams.getFaceRect() != null) {
                        faceInfo2.rect = validateParams.getFaceRect();
                    }
                    faceInfo2.feaVersion = "1.0";
                    BlobElem blobElem = new BlobElem();
                    blobElem.subType = "Pano";
                    blobElem.idx = 0;
                    blobElem.version = "1.0";
                    blobElem.type = "face";
                    blobElem.faceInfos = new ArrayList<>();
                    blobElem.faceInfos.add(faceInfo2);
                    blobElem.content = faceContent;
                    Blob blob = new Blob();
                    blob.blobVersion = "";
                    blob.blobElem = new BlobElem[]{blobElem};
                    Meta meta = new Meta();
                    meta.serialize = 1;
                    meta.type = "zface";
                    meta.score = new HashMap<>();
                    meta.score.put("quality", validateParams.getQuality());
                    meta.collectInfo = new HashMap<>();
                    FaceUtils.fillMetaExtras(meta, validateParams);
                    if (voiceAudioFileIds != null) {
                        meta.collectInfo.put("voiceAudioFileIds", voiceAudioFileIds);
                    }
                    if (screenVideoFileIds != null) {
                        meta.collectInfo.put("screenVideoFileIds", screenVideoFileIds);
                    }
                    // Chameleon collect info is added only when chameleon is enabled for the
                    // session; the other meta fills always run.
                    if (VerifySession.getInstance().isChameleonEnabled()) {
                        FaceUtils.fillCollectInfo(meta.collectInfo, validateParams);
                    }
                    FaceUtils.fillMeta(meta, validateParams);

                    // A failure while reading the runtime hash is ignored, and the meta is sent
                    // without runtime info.
                    try {
                        String runtimeHash = validateParams.getRuntimeHash();
                        RuntimeInfo runtimeInfo = new RuntimeInfo();
                        runtimeInfo.hash = runtimeHash;
                        runtimeInfo.algVerison = "";
                        meta.collectInfo.put("runtimeInfo", runtimeInfo);
                    } catch (Exception e) {

                    }
                    ValidateData validateData = new ValidateData();
                    validateData.blob = blob;
                    validateData.meta = meta;
                    ValidateContent validateContent3 = new ValidateContent();
                    validateContent3.content = JSON.toJSONString(validateData);
                    BisBehavLog bisBehavLog = new BisBehavLog();
                    BisClientInfo bisClientInfo = new BisClientInfo();
                    bisClientInfo.setClientVer("2.3.31");
                    bisClientInfo.setModel(Build.MODEL);
                    bisClientInfo.setOs("android");
                    bisClientInfo.setOsVer(Build.VERSION.RELEASE);
                    ProtocolContent protocolContent = validateParams.getProtocolContent();
                    BisBehavToken bisBehavToken = new BisBehavToken();
                    // The token from androidClientConfig wins when present and non-empty;
                    // otherwise protocolContent.token is used. With no protocol content the token
                    // stays unset. The same rule fills bisToken below.
                    if (protocolContent != null) {
                        AndroidClientConfig androidClientConfig = protocolContent.androidClientConfig;
                        if (androidClientConfig == null || TextUtils.isEmpty(androidClientConfig.token)) {
                            bisBehavToken.setToken(protocolContent.token);
                        } else {
                            bisBehavToken.setToken(protocolContent.androidClientConfig.token);
                        }
                        bisBehavToken.setSampleMode(protocolContent.sampleMode);
                        bisBehavToken.setType(protocolContent.type);
                    }
                    BisBehavCommon bisBehavCommon = new BisBehavCommon();
                    bisBehavCommon.setInvtp("normal");
                    bisBehavCommon.setTm("");
                    bisBehavCommon.setRetry("0");
                    ArrayList<BisBehavTask> arrayList = new ArrayList<>();
                    bisBehavLog.setBehavCommon(bisBehavCommon);
                    bisBehavLog.setBehavTask(arrayList);
                    bisBehavLog.setBehavToken(bisBehavToken);
                    bisBehavLog.setClientInfo(bisClientInfo);
                    // The behavior log is encoded as a string here. The content signature is
                    // encoded only in secure mode and is empty otherwise.
                    validateContent3.behavLog = BytesCodec.encodeString(JSON.toJSONString(bisBehavLog));
                    validateContent3.contentSig = VerifySession.getInstance().isSecureMode() ? BytesCodec.encodeBytes(validateParams.getSignData()) : "";
                    validateContent3.behavLogSig = "";
                    validateContent3.bisToken = "";
                    if (protocolContent != null) {
                        AndroidClientConfig androidClientConfig2 = protocolContent.androidClientConfig;
                        if (androidClientConfig2 == null || TextUtils.isEmpty(androidClientConfig2.token)) {
                            validateContent3.bisToken = protocolContent.token;
                        } else {
                            validateContent3.bisToken = protocolContent.androidClientConfig.token;
                        }
                    }
                    validateParams.setValidateData(FaceUtils.packContent(JSON.toJSONString(validateContent3)));
                } else {
                    // Current protocol: starts from the raw content bytes, using an empty string
                    // and logging an error when they are null, and parses them as a
                    // ValidateRequest. Only when meta and collectInfo exist is it refilled and
                    // repacked; otherwise the raw content string is kept unpacked.
                    Map map = params;
                    ValidateParams validateParams2 = (ValidateParams) map.get("validateParams");
                    ValidateContent validateContent4 = new ValidateContent();
                    byte[] contentBytes = validateParams2.getContent();
                    if (contentBytes != null) {
                        validateContent4.content = new String(contentBytes);
                    } else {
                        validateContent4.content = "";
                        RecordService.getInstance().recordEvent(4, "verifyParamsErr", "errMsg", "content is null");
                    }
                    ValidateRequest request = JSON.parseObject(validateContent4.content, ValidateRequest.class);
                    if (!(request == null || request.meta == null || request.meta.collectInfo == null)) {
                        // The collect info, meta and extras are refilled only when chameleon is
                        // enabled or at least one file id exists, so new file paths reach the
                        // request.
                        if (VerifySession.getInstance().isChameleonEnabled() || (validateParams2.getFileIds() != null && validateParams2.getFileIds().size() > 0)) {
                            FaceUtils.fillCollectInfo(request.meta.collectInfo, validateParams2);
                            FaceUtils.fillMeta(request.meta, validateParams2);
                            FaceUtils.fillMetaExtras(request.meta, validateParams2);
                        }
                        validateContent4.content = FaceUtils.packContent(JSON.toJSONString(request));
                    }
                    validateContent4.contentSig = BytesCodec.encodeBytes(validateParams2.getSignData());
                    BisBehavLog bisBehavLog2 = new BisBehavLog();
                    BisClientInfo bisClientInfo2 = new BisClientInfo();
                    bisClientInfo2.setClientVer("2.3.31");
                    bisClientInfo2.setModel(Build.MODEL);
                    bisClientInfo2.setOs("android");
                    bisClientInfo2.setOsVer(Build.VERSION.RELEASE);
                    ProtocolContent protocolContent2 = validateParams2.getProtocolContent();
                    BisBehavToken bisBehavToken2 = new BisBehavToken();
                    if (protocolContent2 != null) {
                        AndroidClientConfig androidClientConfig3 = protocolContent2.androidClientConfig;
                        if (androidClientConfig3 == null || TextUtils.isEmpty(androidClientConfig3.token)) {
                            bisBehavToken2.setToken(protocolContent2.token);
                        } else {
                            bisBehavToken2.setToken(protocolContent2.androidClientConfig.token);
                        }
                        bisBehavToken2.setSampleMode(protocolContent2.sampleMode);
                        bisBehavToken2.setType(protocolContent2.type);
                        // The apdid token is looked up by token id and falls back to an empty
                        // string when no result exists.
                        String tokenResult = SgomInfoManager.getTokenResult(validateParams2.getTokenId());
                        if (TextUtils.isEmpty(tokenResult)) {
                            bisBehavToken2.setApdidToken("");
                        } else {
                            bisBehavToken2.setApdidToken(tokenResult);
                        }
                    }
                    BisBehavCommon bisBehavCommon2 = new BisBehavCommon();
                    bisBehavCommon2.setInvtp("normal");
                    bisBehavCommon2.setTm("");
                    bisBehavCommon2.setRetry("0");
                    ArrayList<BisBehavTask> arrayList2 = new ArrayList<>();
                    bisBehavLog2.setBehavCommon(bisBehavCommon2);
                    bisBehavLog2.setBehavTask(arrayList2);
                    bisBehavLog2.setBehavToken(bisBehavToken2);
                    bisBehavLog2.setClientInfo(bisClientInfo2);
                    try {
                        // Computes the MD5 of the behavior log JSON in hex: each byte becomes two
                        // uppercase digits, then the whole string is lowercased. For example,
                        // bytes 0x0A 0xFF give 0aff. The result is added to
                        // HandlerThreadPool.result_image_frame_hash. A failure here is recorded,
                        // and behavLog is then left unset.
                        StringBuilder sb = new StringBuilder();
                        MessageDigest messageDigest = null;
                        try {
                            messageDigest = MessageDigest.getInstance("MD5");
                            messageDigest.update(JSON.toJSONString(bisBehavLog2).getBytes());
                        } catch (NoSuchAlgorithmException e3) {

                        }
                        if (messageDigest != null) {
                            for (byte b : messageDigest.digest()) {
                                sb.append(String.format("%02X", Byte.valueOf(b)));
                            }
                        }
                        String lowerCase = sb.toString().toLowerCase();
                        HandlerThreadPool.result_image_frame_hash.add(lowerCase);
                        validateContent4.behavLog = BytesCodec.encodeBytes(JSON.toJSONString(bisBehavLog2).getBytes());
                        validateContent4.behavLogSig = "";
                    } catch (Exception e4) {
                        RecordService.getInstance().recordException(e4);
                    }
                    validateContent4.bisToken = "";
                    if (protocolContent2 != null) {
                        AndroidClientConfig androidClientConfig4 = protocolContent2.androidClientConfig;
                        if (androidClientConfig4 == null || TextUtils.isEmpty(androidClientConfig4.token)) {
                            validateContent4.bisToken = protocolContent2.token;
                        } else {
                            validateContent4.bisToken = protocolContent2.androidClientConfig.token;
                        }
                    }
                    // Final envelope: zimData holds the serialized ValidateContent. externParam
                    // carries the meta info and, when a video name exists, its /bucket/name path
                    // and MD5, taken from the session OSS config.
                    String jSONString = JSON.toJSONString(validateContent4);
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("zimId", (Object) validateParams2.getZimId());
                    jSONObject.put("zimData", (Object) jSONString);
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("meta_info", (Object) validateParams2.getMetaInfo());
                    String videoFileName = validateParams2.getVideoFileName();
                    if (!TextUtils.isEmpty(videoFileName)) {
                        jSONObject2.put("verifyVideo", (Object) ("/" + VerifySession.getInstance().getOssConfig().BucketName + "/" + videoFileName));
                        jSONObject2.put("verifyVideoMd5", (Object) validateParams2.getVideoMd5());
                    }
                    byte[] customImage = validateParams2.getCustomImage();
                    // The cert fields and base64 custom image are sent only when both the cert
                    // info and the custom image are present.
                    if (!(validateParams2.getCertInfo() == null || customImage == null)) {
                        jSONObject2.put("cert_name", (Object) validateParams2.getCertInfo().name);
                        jSONObject2.put("cert_no", (Object) validateParams2.getCertInfo().num);
                        jSONObject2.put("cert_type", (Object) "IDCARD");
                        jSONObject2.put("identity_type", (Object) "CERT");
                        jSONObject2.put("custom_data_type", (Object) "BASE64_JPG");
                        jSONObject2.put("custom_data", (Object) BytesCodec.encodeBytes(customImage));
                    }
                    AndroidClientConfig clientConfig = VerifySession.getInstance().getClientConfig();
                    // When the navi config asks for the rare-character UI, the session's rare cert
                    // name and number override the cert fields. They are cleared from the session
                    // right after reading, so each value is sent once.
                    if (clientConfig != null && clientConfig.getNavi() != null && clientConfig.getNavi().isNeedRareCharUi()) {
                        jSONObject2.put("cert_name", (Object) VerifySession.getInstance().getRareCertName());
                        VerifySession.getInstance().setRareCertName("");
                        jSONObject2.put("cert_no", (Object) VerifySession.getInstance().getRareCertNo());
                        VerifySession.getInstance().setRareCertNo("");
                    }
                    jSONObject.put("externParam", (Object) jSONObject2);
                    validateParams2.setValidateData(jSONObject.toJSONString());
                    // The envelope is also stored in params under data, for the task to use after
                    // this prepare step.
                    map.put("data", validateParams2.getValidateData());
                }
            }
        });
        return validateTask;
    }

    public boolean initPhotinusView() {
        // Same pattern as initCameraView: created once, false when the fragment gives no
        // container. beginPhotinus ignores the result, and onPhotinusColorChanged checks the view
        // for null.
        if (this.photinusView != null) {
            return true;
        }
        this.photinusContainer = this.fragment.getPhotinusContainer();
        if (this.photinusContainer == null) {
            return false;
        }
        this.photinusContainer.setVisibility(View.VISIBLE);
        this.photinusView = new View(this.activity, null);
        this.photinusContainer.addView(this.photinusView, new FrameLayout.LayoutParams(-1, -1));
        return true;
    }

    public void notifyCameraSize(double d, double d2) {
        // The size is forwarded only once the camera view exists. Clearing the background to
        // transparent lets the preview show through.
        if (this.cameraView != null) {
            this.fragment.onCameraSizeChanged(d, d2);
            this.cameraView.setBackgroundColor(0);
        }
    }

    public void startFaceScan() {
        // Skipped when the screen is stopped. It builds the camera view and preview, then
        // initialises the manager with this handler and the camera. Success resets retryCount and
        // startTime and starts the countdown directly; a missing camera view or a failed init ends
        // with Z1001.
        if (this.viewState == 2) {
            return;
        }
        RecordService.getInstance().recordEvent(2, "faceScan", "status", "start preview");

        SgomInfoManager.updateSgomInfo(-11706411, null);
        FaceVerifyManager manager = FaceVerifyManager.getInstance();
        if (manager != null) {
            initCameraView();
            startCameraPreview();
            CameraSurfaceView cameraSurfaceView = this.cameraView;
            if (cameraSurfaceView != null && manager.init(this.activity, this.uiHandler, cameraSurfaceView.getCameraInterface())) {
                RecordService.getInstance().recordEvent(2, "faceScan", "status", "faceScan init Success");
                this.retryCount = 0;
                this.startTime = System.currentTimeMillis();
                startCountdown();
            } else {
                RecordService.getInstance().recordEvent(2, "faceScan", "status", "init toyger presenter fail");
                sendErrorCode("Z1001");
            }
        }
    }

    public void onPhotinusColorChanged(int i) {
        View view = this.photinusView;
        if (view != null) {
            // arg1 carries a full color int that is applied as is, and the fragment receives the
            // same value.
            view.setBackgroundColor(i);
        }
        this.fragment.onPhotinusColorUpdate(i);
    }

    /**
     * 处理验证结果
     *
     * @param string 结果码，可带有以 ~_~ 分隔的附加信息
     */
    public final void handleVerifyResult(String string) {
        // For example, Z1025~_~tok gives code Z1025 and token tok. Only the first two parts are
        // kept, and an empty code becomes Z1000.
        String str;
        if (string.contains("~_~")) {
            String[] split = string.split("~_~");
            String str2 = split[0];
            str = split[1];
            string = str2;
        } else {
            str = "";
        }
        if (TextUtils.isEmpty(string)) {
            string = "Z1000";
        }
        // Records the total as a failure unless the verify-begin message already recorded it.
        recordTotalCost(false);
        this.fragment.onVerifyEnd();
        // Code 3003, or a session without error dialogs, closes at once and keeps the token.
        // Otherwise a listed code shows a dialog whose OK closes without the token, and an
        // unlisted code closes at once, also without the token.
        boolean equals = string.equals("3003");
        if (VerifySession.getInstance().isShowErrorDialog() && !equals) {
            final String code = string;
            if (!showErrorDialog(string, new IDTUICallBack.MessageBoxCallBack() {
                @Override
                public void onOK() {
                    FaceVerifyPresenter.this.closeWithCode(code, "");
                }

                @Override
                public void onCancel() {

                }
            })) {
                closeWithCode(string, "");
            }
        } else {
            closeWithCode(string, str);
        }
    }


    public boolean showMessageBox(String str, String str2, String str3, String str4, String str5, final IDTUICallBack.MessageBoxCallBack callBack) {
        // Audio is stopped even when no box ends up being shown.
        if (this.audioEnabled) {
            AudioPromptManager.stop();
        }
        // Only one box at a time: when one is already showing, this returns false, and callers
        // treat that as not shown.
        if (this.fragment.hasShowMessageBox()) {
            return false;
        }
        // Both wrapper callbacks resume the scan before the caller's callback runs. The scan is
        // paused only when the fragment reports that it showed the box.
        if (this.fragment.onMessageBoxShow(str, str2, str3, str4, str5, new IDTUICallBack.MessageBoxCallBack() {
            @Override
            public void onCancel() {
                FaceVerifyPresenter.this.setScanPaused(false);
                if (callBack != null) {
                    callBack.onCancel();
                }
            }

            @Override
            public void onOK() {
                FaceVerifyPresenter.this.setScanPaused(false);
                if (callBack != null) {
                    callBack.onOK();
                }
            }
        })) {
            this.setScanPaused(true);
            return true;
        }
        return false;
    }

    public void startCountdown() {
        // The default is 20 seconds. A configured collect time replaces it only when it is
        // positive, so 0 or a negative value keeps 20.
        int i = 20;   //倒计时20s
        AndroidClientConfig cacheConfig = VerifySession.getInstance().getClientConfig();
        if (!(cacheConfig == null || cacheConfig.getColl() == null)) {
            int i2 = cacheConfig.getColl().time;
            if (i2 > 0) {
                i = i2;
            }
        }
        final int total = i;
        this.countdownTimer = CountdownTimer.start(i, new CountdownTimer.CountdownListener() {
            /**
             * 识别时间回调
             *
             * @param remaining
             */
            @Override
            public void onTick(final int remaining) {
                // Timer callbacks may arrive on another thread. They are re-posted to uiHandler
                // and re-enter the same method, so the fragment is updated on the main thread.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    FaceVerifyPresenter.this.uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onTick(remaining);
                        }
                    });
                    return;
                }
                FaceVerifyPresenter.this.fragment.onTimeChanged(remaining, total);
            }

            /**
             * 识别时间结束
             */
            @Override
            public void onFinish() {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    FaceVerifyPresenter.this.uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onFinish();
                        }
                    });
                    return;
                }
                // On timeout the manager is told first, and the running action is recorded as
                // failed. canRetry shows its own final dialog when retries are used up, so the
                // timeout dialog appears only when a retry remains.
                FaceVerifyManager.getInstance().onTimeout();
                FaceVerifyPresenter.this.recordActionEnd(false);
                RecordService.getInstance().recordEvent(2, "faceScanFailed", "errType", "timeOut", "msg", FaceFrameHolder.getInstance().getStateLog());
                if (FaceVerifyPresenter.this.canRetry()) {
                    FaceVerifyManager.getInstance().onRetryPrompt();
                    String title = StringResolver.getString(FaceVerifyPresenter.this.activity, "dialogTimeOutTitle", R.string.dtf_message_box_title_retry_face_scan);
                    // Any state other than idle (paused or stopped) switches to the interruption
                    // title. The message and buttons stay the same.
                    if (FaceVerifyPresenter.this.viewState != 0) {
                        title = StringResolver.getString(FaceVerifyPresenter.this.activity, "dialogInterruptTitle", R.string.dtf_message_box_title_operation_fail);
                    }
                    MemoryService.getInstance().trigger("Z1005");
                    FaceVerifyPresenter.this.showMessageBox(
                            title,
                            StringResolver.getString(FaceVerifyPresenter.this.activity, "dialogTimeOutMsg", R.string.dtf_message_box_message_retry_face_scan),
                            StringResolver.getString(FaceVerifyPresenter.this.activity, "dialogTimeOutConfirm", R.string.dtf_message_box_btn_retry_ok),
                            null,
                            "Z1005",
                            new IDTUICallBack.MessageBoxCallBack() {
                                @Override
                                public void onOK() {
                                    FaceVerifyPresenter.this.restartScan();     //重新回到扫脸界面
                                }

                                @Override
                                public void onCancel() {
                                    RecordService.getInstance().recordEvent(2, "faceScan", "status", "time out, user back");
                                    FaceVerifyPresenter.this.sendErrorCode("Z1005");
                                }
                            });
                }
            }
        });
    }

    /**
     * 处理cost，关闭调度，准备上传人脸图片
     */
    public final void notifyFaceCompleted() {
        String[] strArr = new String[4];
        strArr[0] = "status";
        strArr[1] = "face completed";
        strArr[2] = "scanCost";
        // The scan cost is measured from startTime, which startFaceScan resets on a successful
        // init. The total cost uses verifyStartTime instead.
        long currentTimeMillis = System.currentTimeMillis();
        long j = this.startTime;
        strArr[3] = String.valueOf(currentTimeMillis - j);
        RecordService.getInstance().recordEvent(2, "faceScan", strArr);
        // The preview and timer stop before any upload begins, so no more frames or timeouts
        // arrive during verification.
        stopCameraPreview();
        if (this.countdownTimer != null) {
            this.countdownTimer.stop();
        }
        RecordService.getInstance().recordEvent(2, "uploadFaceImage", "status", "start upload face image");
        // The camera view is removed through the handler, so the removal runs after the current
        // message. A failure is only recorded.
        this.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    FaceVerifyPresenter.this.cameraContainer.removeView(FaceVerifyPresenter.this.cameraView);
                } catch (Throwable th) {
                    RecordService.getInstance().recordException(th);
                }
            }
        });

        // Uploads are queued before the task is built on the control thread, so
        // buildValidateParams can read the file names for the fixed indexes.
        ThreadManager.runOnControlThread(new Runnable() {
            @Override
            public void run() {
                uploadFaceImageWithConfig(VerifySession.getInstance().getOssConfig());
                FaceVerifyPresenter.this.runVerifyTask();
            }
        });
    }

    /**
     * 执行人脸校验任务
     */
    public void runVerifyTask() {
        boolean z = false;
        // Without protocol content there is no next step, and the task starts at once.
        if (VerifySession.getInstance().getProtocolContent() != null) {
            z = VerifySession.getInstance().getProtocolContent().hasNextProtocol();
        }

        final ValidateTask createValidateTask = createValidateTask(z);
        if (z) {
            // With a next step, the task is scheduled to run later. The fragment ends
            // verification, the session answers PENDING, and the activity finishes without waiting
            // for the result.
            ValidateTask.schedule(createValidateTask);
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    fragment.onVerifyEnd();
                    VerifySession.getInstance().sendResponse(FaceVerifyPresenter.this.activity, "PENDING", "PENDING", DTFaceFacade.S_EXTRAS);
                    FaceVerifyPresenter.this.activity.finish();
                }
            });
            return;
        }
        MemoryService.getInstance().trigger("faceVerify");
        createValidateTask.start();
    }

    public final void setScanPaused(boolean z) {
        // Pausing while the manager is already in PAUSE only pauses the timer and keeps
        // pausedState, so nested boxes restore the state saved at the first pause. Otherwise,
        // pausing saves the previous state returned by setState, and resuming restarts the timer
        // and restores that saved state.
        if (!z || FaceVerifyManager.getInstance().getState() != FaceState.PAUSE) {
            if (z) {
                if (this.countdownTimer != null) {
                    this.countdownTimer.pause();
                }
                this.pausedState = FaceVerifyManager.getInstance().setState(FaceState.PAUSE);
                return;
            }
            if (this.countdownTimer != null) {
                this.countdownTimer.resume();
            }
            FaceVerifyManager.getInstance().setState(this.pausedState);
        } else if (this.countdownTimer != null) {
            this.countdownTimer.pause();
        }
    }

    public void sendErrorCode(String str) {
        sendErrorMessage(str, null);
    }

    public void sendErrorMessage(String errorCode, String videoToken) {
        // Results always go through the handler, so callers on other threads, such as the control
        // thread, are handled on its thread. For example, (Z1008, null) sends Z1008 and (Z1000,
        // abc) sends Z1000~_~abc.
        Message obtain = Message.obtain();
        obtain.what = TOYGER_UI_MESSAGE_RETURN_RESULT;
        obtain.obj = videoToken == null ? errorCode : errorCode + "~_~" + videoToken;
        this.uiHandler.sendMessage(obtain);
    }

    /**
     * 修改预览图片处理
     *
     * @param z 预览图片是否展示
     * @param z2 预览图片是否处理
     */
    public final void updatePreviewImage(boolean z, boolean z2) {
        if (this.previewImage != null) {
            // Hiding takes effect at once. Showing happens only when the image is not already
            // visible, so the frame is captured once per showing. With z2 the last frame is drawn
            // at one sixth size into an ARGB_4444 bitmap and blurred; for example, 1280x720
            // becomes 213x120. If creating the small bitmap fails with OutOfMemoryError, the
            // previous image stays. Without z2 a copy of the last frame is shown.
            if (!z) {
                this.previewImage.setVisibility(View.GONE);
            } else if (this.previewImage.getVisibility() != View.VISIBLE) {
                this.previewImage.setVisibility(View.VISIBLE);
                Bitmap lastFrame = FaceFrameHolder.getInstance().getLastFrame();
                if (z2) {
                    Bitmap bitmap = null;
                    if (lastFrame != null) {
                        try {
                            bitmap = Bitmap.createBitmap((int) (((float) lastFrame.getWidth()) / 6.0f), (int) (((float) lastFrame.getHeight()) / 6.0f), Bitmap.Config.ARGB_4444);
                            Canvas canvas = new Canvas(bitmap);
                            canvas.scale(0.16666667f, 0.16666667f);
                            Paint paint = new Paint();
                            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                            canvas.drawBitmap(lastFrame, 0.0f, 0.0f, paint);
                            bitmap = FaceUtils.blur(bitmap, 1, true);
                        } catch (OutOfMemoryError unused) {
                        }
                    }
                    if (bitmap != null) {
                        this.previewImage.setImageBitmap(bitmap);
                    }
                } else if (lastFrame != null) {
                    this.previewImage.setImageBitmap(Bitmap.createBitmap(lastFrame));
                }
            }
        }
    }

    public final void closeWithCode(String code, String token) {
        // Env data is copied into the cache only if it is not already set, and it is read before
        // the frame holder is released. The manager receives the code and token before the
        // activity finishes.
        if (FaceDataCache.getInstance().envData == null) {
            FaceDataCache.getInstance().envData = FaceFrameHolder.getInstance().getEnvData();
        }
        FaceFrameHolder.getInstance().release();
        RecordService.getInstance().recordEvent(2, "ToygerActivityClose", "errCode", code);
        FaceVerifyManager.getInstance().finishVerify(code, token);
        this.activity.finish();
    }

    public boolean showErrorDialog(String errorCode, IDTUICallBack.MessageBoxCallBack messageBoxCallBack) {
        String str, str2, str3;
        // Network codes, SDK codes, camera-open codes and unsupported-device codes each map to
        // their own dialog text. Any other code returns false with no dialog, and
        // handleVerifyResult then closes at once. The code itself is passed through as the box's
        // identifier.
        if (errorCode.equalsIgnoreCase("Z1025") ||
                errorCode.equalsIgnoreCase("Z1028") ||
                errorCode.equalsIgnoreCase("Z1026") ||
                errorCode.equalsIgnoreCase("Z1027") ||
                errorCode.equalsIgnoreCase("Z1011") ||
                errorCode.equalsIgnoreCase("Z1012")) {
            str = StringResolver.getString(this.activity, "dialogNetworkFailedTitle", R.string.dtf_message_box_title_network);
            str2 = StringResolver.getString(this.activity, "dialogNetworkFailedMsg", R.string.dtf_message_box_message_network);
            str3 = StringResolver.getString(this.activity, "dialogNetworkFailedConfirm", R.string.dtf_message_box_btn_ok_tip);
        } else if (errorCode.equalsIgnoreCase("Z1001") ||
                errorCode.equalsIgnoreCase("Z1013") ||
                errorCode.equalsIgnoreCase("Z1023")) {
            str = StringResolver.getString(this.activity, "dialogSDKErrTitle", R.string.dtf_message_box_title_sys_error);
            str2 = StringResolver.getString(this.activity, "dialogSDKErrMsg", R.string.dtf_message_box_message_sys_error);
            str3 = StringResolver.getString(this.activity, "dialogSDKErrConfirm", R.string.dtf_message_box_btn_ok_tip);
        } else if (errorCode.equalsIgnoreCase("Z1020") || errorCode.equalsIgnoreCase("Z1021")) {
            str = StringResolver.getString(this.activity, "dialogCamOpenFailedTitle", R.string.dtf_message_box_title_camera_open_fail);
            str2 = StringResolver.getString(this.activity, "dialogCamOpenFailedMsg", R.string.dtf_message_box_message_reopen);
            str3 = StringResolver.getString(this.activity, "dialogCamOpenFailedConfirm", R.string.dtf_message_box_btn_ok_tip);
        } else if (errorCode.equalsIgnoreCase("Z1004") || errorCode.equalsIgnoreCase("Z1003") || errorCode.equalsIgnoreCase("Z1018") || errorCode.equalsIgnoreCase("Z1002")) {
            str = StringResolver.getString(this.activity, "dialogArchSysFailedTitle", R.string.dtf_message_box_title_not_support);
            str2 = StringResolver.getString(this.activity, "dialogArchSysFailedMsg", R.string.dtf_message_box_message_not_support);
            str3 = StringResolver.getString(this.activity, "dialogArchSysFailedConfirm", R.string.dtf_message_box_btn_ok_tip);
        } else {
            return false;
        }
        showMessageBox(str, str2, str3, null, errorCode, messageBoxCallBack);
        return true;
    }

    public void updateFaceTips(int setFaceState, int setLivessType, Bundle bundle) {
        // A change of liveness type ends the previous action as a success before the new type is
        // stored. For example, moving from type 1 to 2 records the cost of the blink action.
        if (this.currentActionCode != setLivessType) {
            recordActionEnd(true);
        }
        this.currentActionCode = setLivessType;
        String faceTip = getFaceTip(setFaceState, bundle);
        String qualityTip = this.getQualityTip(setFaceState, setLivessType);
        this.fragment.onFaceTipsUpdateFace(qualityTip, faceTip, bundle);
        // The action code is updated after the tips, because getQualityTip may have just set
        // livenessActionStarted.
        updateActionCode(setFaceState, setLivessType);
        // A prompt plays only when the face state differs from the last played one, so a steady
        // state is not repeated.
        if (this.audioEnabled && this.lastAudioCode != setFaceState) {
            this.playActionAudio(setFaceState);
        }
    }

    /**
     * 摄像头预览终止
     */
    public void stopCameraPreview() {
        CameraSurfaceView cameraSurfaceView = this.cameraView;
        // The fragment is told that the preview ended even when no camera exists.
        CameraController cameraInterface = cameraSurfaceView != null ? cameraSurfaceView.getCameraInterface() : null;
        if (cameraInterface != null) {
            cameraInterface.stopPreview();
        }
        this.fragment.onCameraPreviewEnd();
    }

    /**
     * 红光开始
     */
    public void beginPhotinus() {
        initPhotinusView();
        this.fragment.onPhotinusBegin();
    }

    /**
     * 活体音频播放
     *
     * @param i
     */
    public void playActionAudio(int i) {
        // Maps a face state to an audio key; states 5 and 6 share dtf_angle. An unlisted state
        // returns without stopping current audio or changing lastAudioCode.
        switch (i) {
            case 1:
                this.audioKey = "dtf_integrity";
                break;
            case 2:
                this.audioKey = "dtf_closer";
                break;
            case 3:
                this.audioKey = "dtf_away";
                break;
            case 5:
                this.audioKey = "dtf_angle";
                break;
            case 6:
                this.audioKey = "dtf_angle";
                break;
            case 8:
                this.audioKey = "dtf_light";
                break;
            case 11:
                this.audioKey = "dtf_blink";
                break;
            case 12:
                this.audioKey = "dtf_stay";
                break;
            case 14:
                this.audioKey = "dtf_left_yaw";
                break;
            case 15:
                this.audioKey = "dtf_right_yaw";
                break;
            case 19:
                this.audioKey = "dtf_too_more_face";
                break;
            default:
                return;
        }
        // Stops current audio, cancels a pending play task and posts a new one after 16 ms. Fast
        // state changes therefore play only the latest prompt.
        AudioPromptManager.stop();
        this.uiHandler.removeCallbacks(this.audioPlayTask);
        this.uiHandler.postDelayed(this.audioPlayTask, 16);
        this.lastAudioCode = i;
    }


    /**
     * 摄像头预览设置
     */
    public void startCameraPreview() {
        // The unblurred last frame is shown only when the screen is stopped. Otherwise the preview
        // image is hidden.
        updatePreviewImage(this.viewState == 2, false);
        FaceVerifyManager manager = FaceVerifyManager.getInstance();
        if (!(manager == null || this.cameraView == null)) {
            this.cameraView.setVisibility(View.VISIBLE);
            // The default preview width is set as a shared static before camera init. The manager
            // then receives camera callbacks.
            PreviewDefaults.defaultPreviewWidth = 640;
            cameraView.init(this.activity, true, true, null);
            this.cameraView.setCameraCallback(manager);
        }
        this.fragment.onCameraPreviewBegin(0);
    }


    /**
     * 更新动作信息
     *
     * @param i i
     * @param i2 i2
     */
    public final void updateActionCode(int i, int i2) {
        // Turns a face state into an action state. For example, state 11 gives 1 (blink), 14 gives
        // 2, 15 gives 3, 17 gives 5 and 18 gives 6. States 25 to 29 give 8 when the incoming type
        // is 8, and 7 otherwise. State 30 keeps the incoming type, states 0 and 12 keep the
        // current action state, and any other state gives 0.
        switch (i) {
            case 11:
                i2 = 1;
                break;
            case 0:
            case 12:
                i2 = this.actionState;
                break;
            case 14:
                i2 = 2;
                break;
            case 15:
                i2 = 3;
                break;
            case 17:
                i2 = 5;
                break;
            case 18:
                i2 = 6;
                break;
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
                i2 = i2 == 8 ? 8 : 7;
                break;
            case 30:
                break;
            default:
                i2 = 0;
                break;
        }
        // A changed state replaces any pending message. It is sent at once when it is 0 and after
        // 100 ms otherwise, so brief changes to a non-zero state are merged.
        if (this.actionState != i2) {
            this.actionState = i2;
            this.uiHandler.removeMessages(TOYGER_UI_MESSAGE_SET_FACE_STATE);
            Message obtain = Message.obtain(this.uiHandler);
            obtain.what = TOYGER_UI_MESSAGE_SET_FACE_STATE;
            obtain.arg1 = this.actionState;
            this.uiHandler.sendMessageDelayed(obtain, this.actionState == 0 ? 0 : 100);
        }
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
    }

    @Override
    public boolean onBackPressed() {
        // The fragment may handle back itself, and an open box swallows back. Otherwise the exit
        // dialog is offered. The method always returns true, so the activity never handles back by
        // default.
        if (this.fragment.onBackPressed()) {
            return true;
        }
        if (this.fragment.hasShowMessageBox()) {
            return true;
        }
        if (this.closeCallBack == null) {
            this.closeCallBack = createCloseCallBack();
        }
        this.closeCallBack.onClose();
        return true;
    }

    @Override
    public void onDestroy() {
        // The timer stops and the manager and upload state are released before logging the
        // lifetime. The handler is then emptied of every pending callback and message, including
        // delayed audio and action-state posts.
        if (this.countdownTimer != null) {
            this.countdownTimer.stop();
        }
        FaceVerifyManager.getInstance().release();
        FileUploadManager.getInstance().reset();
        String[] strArr = {"timeCost", Long.toString(System.currentTimeMillis() - this.verifyStartTime)};
        RecordService.getInstance().recordEvent(2, "destroyToygerActivity", strArr);
        this.uiHandler.removeCallbacksAndMessages(null);
        this.uiHandler.removeMessages(0);
    }

    @Override
    public void onPause() {
        // Interrupts only a live scan: it skips when stopped, and when the result, completion or
        // photinus state is active. The camera is stopped and the timer stopped, not paused. The
        // interruption dialog's only button is cancel, which ends with Z1046. When no retries
        // remain, canRetry shows its own dialog instead.
        FaceState state = FaceVerifyManager.getInstance().getState();
        if (this.viewState != 2 && FaceState.RET != state && FaceState.FACE_COMPLETED != state
                && FaceState.PHOTINUS != state) {
            CameraSurfaceView cameraSurfaceView = this.cameraView;
            if (cameraSurfaceView != null) {
                CameraController cameraInterface = cameraSurfaceView.getCameraInterface();
                if (cameraInterface != null && cameraInterface.getCamera() != null) {
                    try {
                        cameraInterface.stopCamera();
                    } catch (Throwable th) {
                        RecordService.getInstance().recordEvent(4, "cameraException", "errMsg", RecordService.getStackTraceString(th));
                    }
                }
            }
            if (this.countdownTimer != null) {
                this.countdownTimer.stop();
            }
            if (canRetry()) {
                showMessageBox(
                        StringResolver.getString(this.activity, "dialogInterruptTitle", R.string.dtf_message_box_title_operation_fail),
                        "",
                        null,
                        StringResolver.getString(this.activity, "dialogInterruptCancel", R.string.dtf_message_box_btn_retry_exit),
                        "Z1046",
                        new IDTUICallBack.MessageBoxCallBack() {
                            @Override
                            public void onCancel() {
                                RecordService.getInstance().recordEvent(2, "userBack", "type", "pressCloseButton");
                                FaceVerifyPresenter.this.sendErrorCode("Z1046");
                            }

                            @Override
                            public void onOK() {
                            }
                        });
            }
            // Marking the screen paused lets restartScan restart the preview and gives later
            // timeouts the interruption title.
            this.viewState = FACE_VERIFY_VIEW_STATE_PAUSE;
        }
    }

    @Override
    public void onResume() {
        // Returning after onStop set the stopped state ends the scan as a user back with Z1008.
        if (this.viewState == 2) {
            RecordService.getInstance().recordEvent(2, "userBack", "type", "pressBackClose", "msg", FaceFrameHolder.getInstance().getStateLog());
            sendErrorCode("Z1008");
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        // The stopped state blocks startFaceScan and makes onResume end the scan. The box is
        // hidden, and the last frame is shown unblurred over the camera.
        this.viewState = 2;
        this.fragment.hideMessageBox();
        updatePreviewImage(true, false);
    }
}
