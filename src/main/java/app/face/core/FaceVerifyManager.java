/*
 * Runs one face verification as a process-wide singleton. init resets state, stores the Handler
 * and CameraController, starts a ToygerFaceService and fills configMap from the session's client
 * config and data files. Camera frames arrive at onPreviewFrame, which configures the service on
 * the first usable frame, buffers frames for collection, feeds the photinus emulator and passes
 * color and depth frames to processImage. The processing flag drops frames that arrive while a
 * call is running. Service callbacks move currentState between FACE_CAPTURING, PHOTINUS,
 * FACE_COMPLETED and RET and post numbered messages to the Handler. Collected cases go to
 * CollectUploadTask, counted in pendingUploads, and the video cache is cleaned only once release
 * has run and no upload is pending.
 */
package app.face.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.zoloz.toyger.SgomInfoManager;
import com.alipay.zoloz.toyger.blob.FaceDataFrameInfo;
import com.dtf.face.config.AndroidClientConfig;
import com.dtf.face.config.DeviceSetting;
import com.dtf.face.config.OSSConfig;
import com.dtf.face.config.Upload;
import com.dtf.face.log.RecordService;
import com.dtf.face.network.APICallback;
import com.dtf.face.network.model.FaceInfo;
import com.dtf.face.photinus.PhotinusCallbackListener;
import com.dtf.face.photinus.PhotinusEmulator;
import com.dtf.face.photinus.PhotinusFrame;
import com.dtf.face.utils.ClientConfigUtil;
import com.dtf.face.verify.IVerifyResultCallBack;
import com.dtf.toyger.base.ToygerAttr;
import com.dtf.toyger.base.ToygerBiometricInfo;
import com.dtf.toyger.base.algorithm.TGDepthFrame;
import com.dtf.toyger.base.algorithm.TGFrame;
import com.dtf.toyger.base.algorithm.ToygerCameraConfig;
import com.dtf.toyger.base.face.ToygerFaceAttr;
import com.dtf.toyger.base.face.ToygerFaceCallback;
import com.dtf.toyger.base.face.ToygerFaceInfo;
import com.dtf.toyger.base.face.ToygerFaceService;
import com.dtf.toyger.base.face.ToygerFaceState;
import com.dtf.toyger.base.face.ToygerPairFaceInfo;

import faceverify.a;
import faceverify.b;
import faceverify.c;
import faceverify.d;
import faceverify.f;
import faceverify.g;
import faceverify.h;
import faceverify.i;
import faceverify.k;
import faceverify.l;
import faceverify.s;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ReadOnlyBufferException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.camera.CameraCallback;
import app.camera.CameraController;
import app.camera.CameraData;

import app.thread2.ThreadManager;

import app.face.ui.BytesCodec;
import app.face.ui.FileLocator;
import app.face.ui.FrameConverter;
import app.face.ui.VideoCacheCleaner;

/**
 * 人脸验证管理器，管理整个人脸识别流程
 */
public class FaceVerifyManager implements ToygerFaceCallback, CameraCallback {
    /**
     * Created eagerly and returned by getInstance. Several methods reach state through
     * getInstance(), which is this same object.
     */
    public static FaceVerifyManager instance = new FaceVerifyManager();
    public CameraController cameraController;
    public ToygerFaceService faceService;
    public h faceSession;
    public Handler handler;
    public IVerifyResultCallBack resultCallback;
    /**
     * The most recent preview frame. It is null until the first frame arrives, which triggers
     * message 923 once, and release sets it back to null.
     */
    public CameraData lastFrame;
    /**
     * Frames handed to collection. mergePendingFrames fills it from pendingFrames and caps it at
     * maxCachedFrames, dropping the oldest first.
     */
    public CopyOnWriteArrayList<CameraData> videoFrames;
    /**
     * Rolling buffer kept while videoFrames is empty. The oldest entry is removed before adding,
     * so the buffer can hold maxCachedFrames + 1 entries, for example 31 with the default cap of
     * 30.
     */
    public CopyOnWriteArrayList<CameraData> pendingFrames;
    public PhotinusEmulator photinusEmulator;
    public int photinusRotation;
    public Long photinusStartTime;
    public l chameleonCapture;
    public int zoom = 0;
    public d frameData = new d();
    public FaceState currentState;
    /**
     * Both fields start as INIT. previousState holds the state to restore when photinus is
     * abandoned.
     */
    public FaceState previousState = currentState = FaceState.INIT;
    public int captureMode = 0;
    /**
     * Set while one frame is inside processImage; getAndSet in onPreviewFrame drops any frame that
     * arrives meanwhile.
     */
    public AtomicBoolean processing = new AtomicBoolean(false);
    /**
     * While true, onPreviewFrame only records lastFrame; updateConfig clears it once extra config
     * arrives.
     */
    public boolean waitingForConfig = false;
    /**
     * Makes configureService run once, on the first frame after any wait for config.
     */
    public boolean serviceConfigured = false;
    public Map<String, Object> configMap = new HashMap<>();
    public boolean collecting = false;
    /**
     * Cap for videoFrames; init overwrites it with the session's capture frame limit.
     */
    public int maxCachedFrames = 30;
    /**
     * Counts frames down before pendingFrames is merged. Events 11, 14 and 15 set it to 5, and
     * onPreviewFrame decrements it once per buffered frame.
     */
    public int frameCountdown = 5;
    public boolean countdownActive = false;
    /**
     * Set by release; together with pendingUploads at zero it lets tryReleaseVideo clean the video
     * cache.
     */
    public boolean released = false;
    /**
     * Number of outstanding CollectUploadTask runs: raised before each task is queued and lowered
     * in onUploadFinished.
     */
    public AtomicInteger pendingUploads = new AtomicInteger(0);
    public boolean usePhotinus = false;
    public boolean smoothTransition = true;
    public int photinusType = 0;
    public boolean photinusActive = false;
    /**
     * Makes addPhotinusFrame initialize the emulator from the next frame's size. Abandoning
     * photinus or resetState sets it again.
     */
    public boolean photinusNeedsInit = true;
    /**
     * Ensures message code 24 is handled only once per run; release clears it.
     */
    public boolean qualityErrorReported = false;

    public static FaceVerifyManager getInstance() {
        return instance;
    }

    /**
     * The text travels as the obj of message 903, and nothing is sent once the handler is gone.
     */
    public final void sendErrorMessage(String str) {
        Message message = Message.obtain();
        message.what = 903;
        message.obj = str;
        sendMessage(message);
    }

    @Override
    public void onError(int code, Throwable th) {
        String message;
        switch (code) {
            case 100:
                message = "";
                break;
            case 101:
                if (th != null) {
                    RecordService.getInstance().recordException(th);
                }
                message = "";
                break;
            case 102:
                message = "";
                break;
            default:
                // For example, code 7 produces "unkown Camera Code =>7".
                message = "unkown Camera Code =>" + code;
                break;
        }
        sendErrorMessage(message);
    }

    @Override
    public void onCameraOpened() {
        // The opened Camera is stored in the chameleon capture, and onPreviewFrame later applies
        // white balance and zoom through it.
        Camera camera = this.cameraController.getCamera();
        if (camera != null) {
            l capture = this.chameleonCapture;
            if (capture != null) {
                capture.a_4 = camera;
            }
        }
    }

    @Override
    public void onCameraClosed() {
    }

    @Override
    public void onPositionChanged(double d2, double d3) {
        Message message = Message.obtain();
        message.what = 901;
        // Positions are truncated to int, so 12.9 becomes 12 and -0.5 becomes 0.
        message.arg1 = (int) d2;
        message.arg2 = (int) d3;
        sendMessage(message);
    }

    /**
     * Returns an empty string when there is no emulator. Otherwise a non-empty result also
     * replaces frameData.n, and an empty result leaves frameData.n as it was.
     */
    public String zipPhotinusFrames() {
        PhotinusEmulator emulator = this.photinusEmulator;
        String zipped;
        if (emulator != null) {
            zipped = emulator.zipPhotinusFrames(this.frameData.n, this.cameraController.getColorWidth(), this.cameraController.getColorHeight(), getAlgorithmRotation());
            if (!TextUtils.isEmpty(zipped)) {
                this.frameData.n = zipped;
            }
        } else {
            zipped = "";
        }
        return zipped;
    }

    public void notifyNativeCode108() {
        ToygerFaceService service = this.faceService;
        if (service != null) {
            service.updateNativeState(108, "");
        }
    }

    /**
     * The synchronized methods that send or post to the handler share a lock with releaseHandler,
     * so a send never interleaves with clearing the handler; after release, sends are silently
     * dropped.
     */
    public final synchronized void sendMessage(Message message) {
        Handler current = this.handler;
        if (current != null) {
            current.sendMessage(message);
        }
    }

    public final synchronized void postRunnable(Runnable runnable) {
        Handler current = this.handler;
        if (current != null) {
            current.post(runnable);
        }
    }

    /**
     * Logs the code and flushes when file logging is off, then switches to RET and calls
     * sendResAndExit. A repeat call while already in RET stops after logging, so the callback is
     * not called again.
     */
    public void exitWithError(String str, String str2) {
        RecordService.getInstance().recordEvent(2, "sendErrorCode", "errCode", str);
        if (!RecordService.NEED_FILE_LOG) {
            RecordService.getInstance().flush(true);
        }
        FaceState faceState = FaceState.RET;
        if (faceState == getInstance().getState()) {
            return;
        }
        getInstance().swapState(faceState);
        IVerifyResultCallBack callBack = getInstance().getResultCallback();
        if (callBack != null) {
            callBack.sendResAndExit(str, str2);
        }
    }

    public final void clearList(List<CameraData> list) {
        if (list != null && list.size() > 0) {
            list.clear();
        }
    }

    public final void addPhotinusFrame(CameraData cameraData) {
        // The emulator is initialized from the size of the first photinus frame.
        if (this.photinusNeedsInit) {
            initPhotinus(cameraData.getColorWidth(), cameraData.getColorHeight());
            this.photinusNeedsInit = false;
        }
        ByteBuffer colorBuffer = cameraData.getColorBuffer();
        byte[] bytes = null;
        // array() copies the whole backing array. If the buffer is read-only or not array-backed,
        // the remaining bytes are read instead, which advances the buffer's position.
        try {
            byte[] array = colorBuffer.array();
            bytes = new byte[array.length];
            System.arraycopy(array, 0, bytes, 0, array.length);
        } catch (ReadOnlyBufferException e) {
            if (bytes == null) {
                bytes = new byte[colorBuffer.remaining()];
                colorBuffer.get(bytes);
            }
        } catch (UnsupportedOperationException e) {
            if (bytes == null) {
                bytes = new byte[colorBuffer.remaining()];
                colorBuffer.get(bytes);
            }
        } catch (Throwable th) {
            if (bytes == null) {
                colorBuffer.get(new byte[colorBuffer.remaining()]);
            }
            throw th;
        }
        PhotinusFrame photinusFrame = new PhotinusFrame(bytes);
        photinusFrame.rotation = this.photinusRotation;
        this.photinusEmulator.addFrame(photinusFrame);
    }

    /**
     * Sends 911 before trying. On success it records the view rotation and start time, installs a
     * PhotinusListener and begins.
     */
    public final boolean initPhotinus(int width, int height) {
        sendEmptyMessage(911);
        if (!this.photinusEmulator.initialize(VerifySession.getInstance().getContext(), width, height, getInstance().getAlgorithmRotation(), this.photinusType, 5, 2, this.smoothTransition)) {
            return false;
        }
        // Every frame added later is tagged with the rotation captured here.
        this.photinusRotation = this.cameraController.getCameraViewRotation();
        this.photinusStartTime = System.currentTimeMillis();
        this.photinusEmulator.setCallbackListener(new PhotinusListener(this));
        this.photinusEmulator.begin();
        RecordService.getInstance().recordEvent(2, "photinusStart", "usePhotinus", String.valueOf(this.usePhotinus));
        return true;
    }

    public void setNativeEnabled(boolean enabled) {
        ToygerFaceService service = this.faceService;
        if (service != null) {
            try {
                service.updateNativeState(104, String.valueOf(enabled));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Must run before frames arrive. Returns false if the new service fails to init, if
     * PhotinusEmulator cannot be created, or if there is no client config; in that last case the
     * emulator and chameleon objects are still created first.
     */
    public boolean init(Context context, Handler handler, CameraController controller) {
        // A null context is passed through as null.
        Context appContext = context != null ? context.getApplicationContext() : context;
        // resetState sets usePhotinus to true, so photinus stays on unless the upload config below
        // overrides it.
        resetState();
        this.handler = handler;
        this.cameraController = controller;
        this.released = false;
        if (!(this.faceService = new ToygerFaceService()).init(appContext, false, this)) {
            return false;
        }
        AndroidClientConfig mainFragmentClass = VerifySession.getInstance().getMainFragmentClass();
        if (mainFragmentClass != null) {
            Upload upload = mainFragmentClass.getUpload();
            if (upload != null) {
                this.usePhotinus = upload.photinusVideo;
                this.photinusType = upload.photinusType;
                this.smoothTransition = upload.enableSmoothTransition;
                VerifySession.getInstance().setChameleonFrameEnable(upload.chameleonFrameEnable);
            }
            if (VerifySession.getInstance().isSpecialUi()) {
                // Frames are ignored until updateConfig supplies the extra settings.
                this.waitingForConfig = true;
            }
        }
        if (this.usePhotinus) {
            try {
                this.photinusEmulator = new PhotinusEmulator();
            } catch (Throwable th) {
                exitWithError("", null);
                return false;
            }
        }
        if (VerifySession.getInstance().isLocalMode()) {
            this.chameleonCapture = new l();
        }
        if (mainFragmentClass == null) {
            RecordService.getInstance().recordEvent(4, "ClientConfigError", "status", "ClientCfg null");
            return false;
        }
        // setCollecting sets the flag and also creates or empties both frame lists.
        setCollecting(VerifySession.getInstance().needsSkipFlow());
        this.maxCachedFrames = VerifySession.getInstance().getCaptureFrameLimit();
        // Each data file is added only when it is found and read; missing ones are left out of
        // configMap.
        File highDatFile = FileLocator.getHighDatFile(VerifySession.getInstance().getContext());
        if (highDatFile != null) {
            byte[] readFileBytes = BytesCodec.readFileBytes(highDatFile.getAbsolutePath());
            if (readFileBytes != null) {
                this.configMap.put("toyger.face.high.dat", readFileBytes);
            }
        }
        File datFile = FileLocator.getDatFile(VerifySession.getInstance().getContext());
        if (datFile != null) {
            byte[] readFileBytes2 = BytesCodec.readFileBytes(datFile.getAbsolutePath());
            if (readFileBytes2 != null) {
                this.configMap.put("toyger.face.dat", readFileBytes2);
            }
        }
        File qualityDatFile = FileLocator.getQualityDatFile(VerifySession.getInstance().getContext());
        if (qualityDatFile != null) {
            byte[] readFileBytes3 = BytesCodec.readFileBytes(qualityDatFile.getAbsolutePath());
            if (readFileBytes3 != null) {
                this.configMap.put("toyger.quality.dat", readFileBytes3);
            }
        }
        this.configMap.put("porting", "JRCloud");
        this.configMap.put("pubkey", getPublicKey());
        this.configMap.put("meta_serializer", Integer.toString(1));
        this.configMap.put("photinus", this.usePhotinus);
        this.configMap.put("enableVideoCapture", VerifySession.getInstance().needsSkipFlow());
        this.configMap.put("LocalMatchingCommand", mainFragmentClass.getVerifyMode());
        this.configMap.put("algorithm", mainFragmentClass.getAlgorithm() != null ? mainFragmentClass.getAlgorithm() : "");
        this.configMap.put("upload", mainFragmentClass.getUpload() != null ? mainFragmentClass.getUpload() : "");
        // Moves to FACE_CAPTURING, one of the states in which onPreviewFrame processes frames.
        this.currentState = FaceState.FACE_CAPTURING;
        return true;
    }

    @Override
    public boolean a(Bitmap bitmap, ToygerFaceAttr attr) {
        // The bitmap stored here is recycled by release.
        this.frameData.b = bitmap;
        return true;
    }

    /**
     * Without a fixed back camera the view rotation is mirrored: 90 gives (360-90)%360 = 270, and
     * 0 stays 0. If the first device setting is not algorithm-auto, its fixed angle replaces the
     * result.
     */
    public final int getAlgorithmRotation() {
        CameraController controller = this.cameraController;
        int rotation;
        if (controller != null) {
            rotation = controller.getCameraViewRotation();
            if (!isFixedBackCamera()) {
                rotation = (360 - rotation) % 360;
            }
        } else {
            rotation = 0;
        }
        AndroidClientConfig mainFragmentClass = VerifySession.getInstance().getMainFragmentClass();
        if (mainFragmentClass != null && mainFragmentClass.getDeviceSettings() != null && mainFragmentClass.getDeviceSettings().length > 0) {
            DeviceSetting deviceSetting = mainFragmentClass.getDeviceSettings()[0];
            if (deviceSetting.isAlgorithmAuto()) {
                CameraController current = this.cameraController;
                if (current != null) {
                    rotation = current.getCameraViewRotation();
                    if (!isFixedBackCamera()) {
                        rotation = (360 - rotation) % 360;
                    }
                }
            } else {
                rotation = deviceSetting.getAlgorithmAngle();
            }
        }
        return rotation;
    }

    /**
     * Message code 24 is handled once: it is logged and reported as an error, and the rest of this
     * call is skipped.
     */
    public boolean onFaceState(ToygerFaceState state, ToygerFaceAttr attr) {
        int messageCode = state.messageCode;
        if (!this.qualityErrorReported && messageCode == 24) {
            this.qualityErrorReported = true;
            FileLocator.recordQualityError(VerifySession.getInstance().getContext());
            RecordService.getInstance().recordEvent(4, "faceServiceConfig", "msg", "QUALITY_ERROR");
            sendErrorMessage("");
            return true;
        }
        int staticMessage = state.staticMessage;
        attr.setCurrentAction(f.a(staticMessage));
        FaceFrameHolder.getInstance().addAttr(attr);
        FaceFrameHolder.getInstance().keepBestFrame(attr);
        // staticMessage 6 with a face enters PHOTINUS and saves the current state. Any other
        // non-zero staticMessage while photinus is active sends 917, restores the saved state and
        // abandons the emulator.
        if (staticMessage == 6 && attr.hasFace) {
            if (!this.photinusActive) {
                this.previousState = this.currentState;
                this.currentState = FaceState.PHOTINUS;
                this.photinusActive = true;
            }
        } else if (this.photinusActive && staticMessage != 0) {
            // Face lost during photinus: go back to the previous state and restart it later
            Message message = Message.obtain();
            message.what = 917;
            sendMessage(message);
            this.photinusActive = false;
            this.currentState = this.previousState;
            this.photinusNeedsInit = true;
            this.photinusEmulator.abandon();
        }
        // The frame data bundle is only built and sent when a handler exists.
        if (this.handler != null) {
            Message message = Message.obtain();
            message.what = 904;
            message.arg1 = messageCode;
            message.arg2 = staticMessage;
            this.frameData.a(state, attr);
            Bundle bundle = this.frameData.a;
            if (bundle != null) {
                message.setData(bundle);
            }
            sendMessage(message);
        }
        return true;
    }

    /**
     * Events 11, 14 and 15 start a 5-frame countdown, 902 merges the pending frames, and 1 stops
     * the countdown and empties videoFrames. Every event is ignored unless collecting is on, a
     * handler exists and videoFrames is non-null.
     */
    public final void handleCollectEvent(int event) {
        if (this.handler != null && this.collecting) {
            CopyOnWriteArrayList<CameraData> list = this.videoFrames;
            if (list == null) {
                return;
            }
            if (event != 11 && event != 14 && event != 15) {
                if (event == 902) {
                    mergePendingFrames();
                } else if (event == 1) {
                    this.frameCountdown = 0;
                    this.countdownActive = false;
                    clearList(list);
                    FaceDataFrameInfo.info_cache_bak = "";
                }
            } else {
                this.frameCountdown = 5;
                this.countdownActive = true;
            }
        }
    }

    public void setZoom(int value) {
        ToygerFaceService service = this.faceService;
        if (service != null) {
            try {
                // zoom is stored before the native call, so it keeps the value even if that call
                // throws; a(List, APICallback) later copies it into faceSession.
                this.zoom = value;
                service.updateNativeState(107, String.valueOf(value));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Merged keys override earlier ones. Clearing waitingForConfig lets the next frame run
     * configureService with the merged map.
     */
    public void updateConfig(Map<String, Object> map) {
        if (map != null) {
            RecordService.getInstance().recordEvent(2, "toygerConfigUpdate", "msg", JSON.toJSONString(map));
            this.configMap.putAll(map);
            this.waitingForConfig = false;
        }
    }

    public void updateNativeValue(String str) {
        ToygerFaceService service = this.faceService;
        if (service != null) {
            try {
                service.updateNativeState(102, str);
            } catch (Exception e) {
            }
        }
    }

    public void setNativeFlag105(boolean flag) {
        ToygerFaceService service = this.faceService;
        if (service != null) {
            try {
                service.updateNativeState(105, String.valueOf(flag));
            } catch (Exception e) {
            }
        }
    }

    /**
     * With handler null, later sends and posts do nothing, and finishCapture's worker stops before
     * sending.
     */
    public final synchronized void releaseHandler() {
        Handler current = this.handler;
        if (current != null) {
            current.removeCallbacks(null);
            current.removeMessages(0);
            this.handler = null;
        }
    }

    public void clearFrameCaches() {
        CopyOnWriteArrayList<CameraData> list = this.videoFrames;
        if (list != null) {
            list.clear();
        }
        CopyOnWriteArrayList<CameraData> list2 = this.pendingFrames;
        if (list2 != null) {
            list2.clear();
        }
    }

    public void setNativeFlag103(boolean flag) {
        ToygerFaceService service = this.faceService;
        if (service != null) {
            try {
                service.updateNativeState(103, String.valueOf(flag));
            } catch (Exception e) {
            }
        }
    }

    public final synchronized void sendEmptyMessage(int what) {
        Handler current = this.handler;
        if (current != null) {
            current.sendEmptyMessage(what);
        }
    }

    public void clearPendingFrames() {
        clearList(this.pendingFrames);
    }

    public void setPhotinusVideo(boolean z) {
        this.usePhotinus = z;
    }

    public void setNativeValue106(int value) {
        ToygerFaceService service = this.faceService;
        if (service != null) {
            try {
                service.updateNativeState(106, String.valueOf(value));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Enabling creates or empties both lists and resets the countdown. Disabling only clears the
     * flag and leaves buffered frames in place.
     */
    public synchronized void setCollecting(boolean z) {
        this.collecting = z;
        if (z) {
            CopyOnWriteArrayList<CameraData> list = this.pendingFrames;
            if (list == null) {
                this.pendingFrames = new CopyOnWriteArrayList<>();
            } else {
                clearList(list);
            }
            CopyOnWriteArrayList<CameraData> list2 = this.videoFrames;
            if (list2 == null) {
                this.videoFrames = new CopyOnWriteArrayList<>();
            } else {
                clearList(list2);
            }
            this.frameCountdown = 0;
            this.countdownActive = false;
            clearList(this.videoFrames);
        }
    }

    public IVerifyResultCallBack getResultCallback() {
        return this.resultCallback;
    }

    public List<g> getFaceInfos() {
        h session = this.faceSession;
        return session != null ? session.b() : null;
    }

    /**
     * Runs from init. A failure while discarding the emulator is logged and does not stop the
     * reset, and usePhotinus always ends up true here.
     */
    public final void resetState() {
        this.frameData.a();
        this.currentState = FaceState.INIT;
        this.processing = new AtomicBoolean(false);
        this.serviceConfigured = false;
        this.usePhotinus = true;
        this.smoothTransition = true;
        this.photinusActive = false;
        this.photinusNeedsInit = true;
        try {
            PhotinusEmulator emulator = this.photinusEmulator;
            if (emulator != null) {
                emulator.discard();
                this.photinusEmulator = null;
            }
        } catch (Throwable th) {
            RecordService.getInstance().recordException(th);
        }
        this.photinusRotation = 0;
        this.photinusStartTime = null;
        clearList(this.pendingFrames);
        clearList(this.videoFrames);
    }

    public l getChameleon() {
        return this.chameleonCapture;
    }

    public List<g> getFaceCandidates() {
        h session = this.faceSession;
        return session != null ? session.h : null;
    }

    /**
     * Read from the app asset bid-log-key-public.key and placed in configMap under pubkey.
     */
    public String getPublicKey() {
        return BytesCodec.readAsset(VerifySession.getInstance().getContext(), "bid-log-key-public.key");
    }

    public boolean isCollecting() {
        return this.collecting;
    }

    public d getCollectedData() {
        return this.frameData;
    }

    /**
     * Returns null with no session, the verifyMetaInfo extra when present, and otherwise an empty
     * string.
     */
    public String getVerifyMetaInfo() {
        h session = this.faceSession;
        String metaInfo;
        if (session != null) {
            ToygerBiometricInfo biometricInfo = session.a_4;
            if (biometricInfo != null) {
                Map extras = biometricInfo.extras;
                if (extras != null && extras.containsKey("verifyMetaInfo")) {
                    return session.a_4.extras.get("verifyMetaInfo");
                }
            }
            metaInfo = "";
        } else {
            metaInfo = null;
        }
        return metaInfo;
    }

    public FaceState getState() {
        return this.currentState;
    }

    public boolean isVideoRecording() {
        PhotinusEmulator emulator = this.photinusEmulator;
        if (emulator != null) {
            return emulator.isVideoEx();
        }
        return false;
    }

    public void notifyNativeCode109() {
        ToygerFaceService service = this.faceService;
        if (service != null) {
            service.updateNativeState(109, "");
        }
    }

    /**
     * Mirroring comes from the upload config when it is set. Otherwise the camera's value is used
     * and written back into the upload config, so later calls see the same value. is_mirror and
     * the ROI are only set when a controller exists.
     */
    public final void configureService() {
        ToygerCameraConfig toygerCameraConfig = new ToygerCameraConfig();
        AndroidClientConfig mainFragmentClass = VerifySession.getInstance().getMainFragmentClass();
        Boolean mirror = null;
        Upload upload;
        if (mainFragmentClass != null) {
            upload = mainFragmentClass.getUpload();
            if (upload != null) {
                Boolean isMirror = upload.isMirror;
                if (isMirror != null) {
                    mirror = isMirror;
                }
            }
        } else {
            upload = null;
        }
        CameraController controller = this.cameraController;
        if (controller != null) {
            if (mirror == null) {
                mirror = controller.isMirror();
                if (upload != null) {
                    upload.isMirror = mirror;
                }
            }
            this.configMap.put("is_mirror", Boolean.toString(mirror.booleanValue()));
            this.cameraController.getCameraParams();
            toygerCameraConfig.roiRect = this.cameraController.getROI();
        }
        this.configMap.put("camera_config", toygerCameraConfig);
        ToygerFaceService service = this.faceService;
        if (service != null) {
            // A failed config is logged and reported as an error. On success, flags 103 and 104
            // are turned off when a second client config exists, and flag 105 is turned off
            // otherwise.
            if (!service.config(this.configMap)) {
                RecordService.getInstance().recordEvent(4, "faceServiceConfig", "status", "false");
                sendErrorMessage("");
            } else if (VerifySession.getInstance().getMainFragmentClass2() != null) {
                setNativeFlag103(false);
                setNativeEnabled(false);
            } else {
                setNativeFlag105(false);
            }
        }
    }

    /**
     * True only when the first device setting is manual and selects camera ID 0;
     * getAlgorithmRotation then skips mirroring the rotation.
     */
    public final boolean isFixedBackCamera() {
        AndroidClientConfig mainFragmentClass = VerifySession.getInstance().getMainFragmentClass();
        boolean fixed = false;
        if (mainFragmentClass == null) {
            return false;
        }
        DeviceSetting[] deviceSettings = mainFragmentClass.getDeviceSettings();
        if (deviceSettings != null && deviceSettings.length > 0) {
            DeviceSetting deviceSetting = deviceSettings[0];
            if (deviceSetting != null && !deviceSetting.isCameraAuto() && deviceSetting.getCameraID() == 0) {
                fixed = true;
            }
        }
        return fixed;
    }

    /**
     * Returns the prior state.
     */
    public FaceState swapState(FaceState faceState) {
        FaceState old = this.currentState;
        this.currentState = faceState;
        return old;
    }

    public boolean isPhotinusVideo() {
        return this.usePhotinus;
    }

    /**
     * Tears down the native service, the frame lists and the handler first, then the held data,
     * emulator and session. released is set before tryReleaseVideo is queued, so the cache can be
     * cleaned here if no upload is pending.
     */
    public void release() {
        ToygerFaceService service = this.faceService;
        if (service != null) {
            try {
                service.release();
            } catch (Exception e) {
            }
        }
        clearList(this.pendingFrames);
        clearList(this.videoFrames);
        releaseHandler();
        this.cameraController = null;
        this.faceService = null;
        this.qualityErrorReported = false;
        this.released = true;
        d data = this.frameData;
        Bitmap bitmap = data.b;
        // Recycles the captured bitmap unless it is already recycled.
        if (bitmap != null && !bitmap.isRecycled()) {
            data.b.recycle();
            data.b = null;
        }
        data.a();
        data.j = null;
        data.k = null;
        data.e = null;
        data.h = null;
        data.p = null;
        data.o = null;
        data.c = null;
        data.g = null;
        l capture = this.chameleonCapture;
        if (capture != null) {
            capture.d();
            this.chameleonCapture = null;
        }
        try {
            PhotinusEmulator emulator = this.photinusEmulator;
            if (emulator != null) {
                emulator.discard();
                this.photinusEmulator = null;
            }
        } catch (Throwable th) {
            RecordService.getInstance().recordException(th);
        }
        // A fresh holder replaces the cleared one for the next run.
        this.frameData = new d();
        h session = this.faceSession;
        if (session != null) {
            session.f();
            this.faceSession = null;
        }
        this.lastFrame = null;
        tryReleaseVideo();
    }

    /**
     * Merges the pending frames, then posts to the handler a hand-off to a worker. When collecting
     * without a face session, the worker starts a k over videoFrames with a b callback; otherwise,
     * or if that throws, it sends 902. The state becomes FACE_COMPLETED at once, before the posted
     * work runs.
     */
    public void finishCapture() {
        if (this.handler != null) {
            handleCollectEvent(902);
            postRunnable(new Runnable() {
                @Override
                public void run() {
                    ThreadManager.execute(new Runnable() {
                        @Override
                        public void run() {
                            FaceVerifyManager manager = FaceVerifyManager.this;
                            if (manager.handler != null) {
                                if (FaceVerifyManager.getInstance().isCollecting() && manager.faceSession == null) {
                                    try {
                                        new k(manager.videoFrames, "toyger_verify_video", new b(manager)).b();
                                    } catch (Throwable th) {
                                        manager.sendEmptyMessage(902);
                                    }
                                } else {
                                    manager.sendEmptyMessage(902);
                                }
                            }
                        }
                    });
                }
            });
        }
        this.currentState = FaceState.FACE_COMPLETED;
    }

    /**
     * Runs on the control thread. Both release and each finished upload call this, and only the
     * run that finds released set and zero pending uploads cleans the cache; any other run logs
     * the wait.
     */
    public void tryReleaseVideo() {
        ThreadManager.runOnControlThread(new Runnable() {
            @Override
            public void run() {
                FaceVerifyManager manager = FaceVerifyManager.this;
                // Clean the video cache only once released and no upload is pending
                if (manager.released && manager.pendingUploads.get() == 0) {
                    VideoCacheCleaner.clean(VideoCacheCleaner.MODE);
                } else {
                    RecordService.getInstance()
                            .recordEvent(2, "videoReleaseWait", "hasRelease", String.valueOf(FaceVerifyManager.this.released),
                            "badCaseCount", String.valueOf(FaceVerifyManager.this.pendingUploads.get()));
                }
            }
        });
    }

    public void resetNative() {
        ToygerFaceService service = this.faceService;
        if (service != null) {
            try {
                service.reset();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Runs on the handler thread. It appends every pendingFrames entry to videoFrames and trims
     * from the front, so 35 frames with a cap of 30 drop the oldest 5. pendingFrames itself is not
     * cleared.
     */
    public void mergePendingFrames() {
        postRunnable(new Runnable() {
            @Override
            public void run() {
                FaceVerifyManager manager = FaceVerifyManager.this;
                if (manager.videoFrames == null) {
                    manager.videoFrames = new CopyOnWriteArrayList<>();
                }
                manager.videoFrames.addAll(manager.pendingFrames);
                while (manager.videoFrames.size() > manager.maxCachedFrames) {
                    manager.videoFrames.remove(0);
                }
            }
        });
    }

    public void setResultCallback(IVerifyResultCallBack iVerifyResultCallBack) {
        this.resultCallback = iVerifyResultCallBack;
    }

    @Override
    public void onPreviewFrame(CameraData cameraData) {
        // 923 is sent only for the first frame after init or release, while lastFrame is still
        // null.
        if (this.lastFrame == null) {
            Message message = Message.obtain();
            message.what = 923;
            sendMessage(message);
        }
        this.lastFrame = cameraData;
        // lastFrame is updated before the wait check, because the face-info callback reads its
        // preview size.
        if (this.waitingForConfig) {
            return;
        }
        // Stays 1 only when a chameleon picture is taken on this frame; it then decides between
        // posting c and calling finishCapture.
        int captured = 1;
        if (!this.serviceConfigured) {
            configureService();
            this.serviceConfigured = true;
        }
        FaceState photinus = FaceState.PHOTINUS;
        // Photinus frames are fed before the processing check, so they are not dropped while
        // processImage is busy.
        if (photinus == this.currentState && this.photinusActive) {
            addPhotinusFrame(cameraData);
        }
        FaceState state = this.currentState;
        if (state != FaceState.FACE_CAPTURING && state != FaceState.FACE_CAPTURING_DARK && state != photinus) {
            return;
        }
        if (this.processing.getAndSet(true)) {
            return;
        }
        int rotation = getAlgorithmRotation();
        cameraData.setCameraViewRotation(rotation);
        // Frames are buffered only while collecting is on, ClientConfigUtil.OooO0o() is false and
        // videoFrames is still empty. With the countdown started at 5, five frames are added and
        // the sixth takes it to -1, which merges instead of adding.
        if (getInstance().isCollecting() && !ClientConfigUtil.OooO0o()) {
            CopyOnWriteArrayList<CameraData> list = this.videoFrames;
            if (list == null || list.size() <= 0) {
                if (this.countdownActive && --this.frameCountdown < 0) {
                    mergePendingFrames();
                } else {
                    if (this.pendingFrames == null) {
                        this.pendingFrames = new CopyOnWriteArrayList<>();
                    }
                    if (this.pendingFrames.size() > this.maxCachedFrames) {
                        this.pendingFrames.remove(0);
                    }
                    this.pendingFrames.add(cameraData);
                }
            }
        }
        // Exceptions here, such as a buffer without an accessible array, are swallowed so the
        // frame still reaches processImage.
        try {
            byte[] bytes = cameraData.getColorBuffer().array();
            FaceFrameHolder.getInstance().setFrame(bytes, cameraData.getColorWidth(), cameraData.getColorHeight(), rotation);
        } catch (Exception e) {
        }
        ByteBuffer colorBuffer = cameraData.getColorBuffer();
        ArrayList<TGFrame> frames;
        // frames is null when there is no color buffer, and a depth frame is built only when the
        // camera supplies depth data.
        if (colorBuffer != null) {
            frames = new ArrayList<>();
            int mode = this.captureMode;
            // captureMode is 0 in FACE_CAPTURING and 1 otherwise, as set by the a(int, Map)
            // callback.
            frames.add(new TGFrame(colorBuffer, cameraData.getColorWidth(), cameraData.getColorHeight(), rotation, cameraData.getColorFrameMode(), mode));
        } else {
            frames = null;
        }
        ByteBuffer depthBuffer = cameraData.getDepthBuffer();
        TGDepthFrame depthFrame = depthBuffer != null ? new TGDepthFrame(depthBuffer, cameraData.getDepthWidth(), cameraData.getDepthHeight(), rotation) : null;
        ToygerFaceService service = this.faceService;
        if (service != null) {
            service.processImage(frames, depthFrame);
        }
        // processing is cleared right after processImage, so the chameleon work below runs outside
        // that guard.
        this.processing.set(false);
        l capture = this.chameleonCapture;
        if (capture != null) {
            // When capture.h is set, this frame is saved as a JPEG into capture.p with its names
            // in q and r. Then h is cleared and the white balance and zoom from f and e are
            // applied.
            if (capture.h) {
                HashMap<String, String> params = new HashMap<>();
                if (capture.a_4 != null) {
                    params.put("whiteBalance", capture.l_2);
                    params.put("zoom", capture.n);
                }
                OSSConfig dtOssConfig = VerifySession.getInstance().getDtOssConfig();
                if (dtOssConfig != null) {
                    String buildFileName = BytesCodec.buildFileName(dtOssConfig.chameleonFileNamePrefix, "chameleon", "jpeg");
                    // The bucket-qualified path and the bare file name are both recorded for the
                    // same picture.
                    capture.q.add(a.a("").append(dtOssConfig.BucketName).append("/").append(buildFileName).toString());
                    capture.r.add(buildFileName);
                    capture.a(params, "");
                    try {
                        Bitmap bitmap = FrameConverter.toBitmap(cameraData);
                        if (bitmap != null) {
                            AndroidClientConfig mainFragmentClass = VerifySession.getInstance().getMainFragmentClass();
                            Upload upload;
                            int desiredWidth;
                            if (mainFragmentClass != null && (upload = mainFragmentClass.getUpload()) != null) {
                                desiredWidth = upload.desiredWidth;
                            } else {
                                // Without an upload config the width cap is 480. A cap of 0 or
                                // less disables scaling, so for example a 1280-wide bitmap is
                                // passed to f.a only when the cap is positive and below 1280.
                                desiredWidth = 480;
                            }
                            if (bitmap.getWidth() > desiredWidth && desiredWidth > 0) {
                                bitmap = f.a(bitmap, desiredWidth);
                            }
                            float quality = capture.j;
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            // Quality may be given as a fraction (0..1] or as a percentage
                            int jpegQuality;
                            // For example, 0.5 becomes 50, 0 or below becomes 70, and 90 stays 90.
                            if (quality <= 1.0F && quality > 0.0F) {
                                quality *= 100.0F;
                                jpegQuality = (int) quality;
                            } else if (quality <= 0.0F) {
                                jpegQuality = 70;
                            } else {
                                jpegQuality = (int) quality;
                            }
                            bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, byteArrayOutputStream);
                            try {
                                byteArrayOutputStream.flush();
                                byteArrayOutputStream.close();
                            } catch (IOException e) {
                                RecordService.getInstance().recordException(e);
                            }
                            byte[] byteArray = byteArrayOutputStream.toByteArray();
                            bitmap.recycle();
                            capture.p.add(byteArray);
                        } else {
                            RecordService.getInstance().recordEvent(4, "Chameleon", "errMsg", "bitmap is null");
                            // A null entry still fills a picture slot when conversion yields no
                            // bitmap.
                            capture.p.add(null);
                        }
                    } catch (Throwable th) {
                        RecordService.getInstance().recordException(th);
                    }
                    capture.h = false;
                    Camera camera = capture.a_4;
                    if (camera != null) {
                        Camera.Parameters parameters = capture.a(camera);
                        if (parameters != null) {
                            // The value whiteBalanceFormer leaves white balance untouched, and a
                            // zoom index of -1 leaves zoom untouched.
                            if (!"whiteBalanceFormer".equals(capture.f)) {
                                parameters.setWhiteBalance(capture.f);
                            }
                            int zoomIndex = capture.e;
                            if (zoomIndex != -1) {
                                parameters.setZoom(zoomIndex);
                            }
                            try {
                                // A failure to apply the parameters is only logged, with its stack
                                // trace.
                                capture.a_4.setParameters(parameters);
                            } catch (Throwable th) {
                                String[] strArr = new String[2];
                                strArr[0] = "errMsg";
                                RecordService recordService = RecordService.getInstance();
                                strArr[1] = RecordService.getStackTraceString(th);
                                recordService.recordEvent(4, "cameraError", strArr);
                            }
                        }
                    }
                } else {
                    RecordService.getInstance().recordEvent(4, "Chameleon", "errMsg", "ossConfig is null");
                    // Without a chameleon OSS config no picture is taken and h stays set, so the
                    // next frame tries again.
                    captured = 0;
                }
            } else {
                captured = 0;
            }
            // After a picture is taken, capture ends through c on the handler when photinus is on,
            // and through finishCapture otherwise.
            if (captured != 0) {
                if (this.usePhotinus) {
                    postRunnable(new c(this));
                } else {
                    finishCapture();
                }
            }
        }
    }

    @Override
    public boolean a(s event, ToygerAttr attr, Map map) {
        return onFaceState((ToygerFaceState) event, (ToygerFaceAttr) attr);
    }

    /**
     * Stores the IR and depth arrays and sends 913. It then ends capture the same way as after a
     * chameleon picture, unless the capture exists and its a(4) returns true.
     */
    @Override
    public boolean a(int code, byte[] irData, byte[] depthData, boolean z) {
        d data = this.frameData;
        data.j = irData;
        data.k = depthData;
        SgomInfoManager.updateSgomInfo(-129750822, null);
        sendEmptyMessage(913);
        if (this.usePhotinus) {
            l capture = this.chameleonCapture;
            if (capture == null || !capture.a(4)) {
                postRunnable(new c(this));
            }
        } else {
            l capture = this.chameleonCapture;
            if (capture == null || !capture.a(4)) {
                finishCapture();
            }
        }
        return true;
    }

    @Override
    public boolean a(int code, Map<String, Object> map) {
        // captureMode is recomputed on every event before the switch, and code -1 forces it to 1.
        this.captureMode = this.currentState == FaceState.FACE_CAPTURING ? 0 : 1;
        String str = "";
        // -43 and -42 map to collection events 1 and 11. -4 takes errSubCode from the map when it
        // is a non-empty String.
        switch (code) {
            case -43:
                handleCollectEvent(1);
                break;
            case -42:
                handleCollectEvent(11);
                break;
            case -7:
                break;
            case -4:
                if (map != null && map.get("errSubCode") != null && map.get("errSubCode") instanceof String) {
                    str = (String) map.get("errSubCode");
                }
                if (TextUtils.isEmpty(str)) {
                    str = "";
                }
                break;
            case -3:
                str = "";
                break;
            case -2:
                str = "";
                break;
            case -1:
                this.captureMode = 1;
                break;
            default:
                break;
        }
        // Only non-empty text becomes an error message, so codes that leave str empty report
        // nothing.
        if (!TextUtils.isEmpty(str)) {
            sendErrorMessage(str);
        }
        return true;
    }

    /**
     * Maps a normalized color point to a normalized depth point. For example, (0.5, 0.25) on a
     * 640x480 color image becomes pixel (320, 120), goes through colorToDepth, and is divided by
     * the depth size. Without a controller, an unchanged copy is returned.
     */
    @Override
    public PointF a(PointF pointF) {
        PointF result = new PointF(pointF.x, pointF.y);
        CameraController controller = this.cameraController;
        if (controller != null) {
            int colorWidth = controller.getColorWidth();
            int colorHeight = this.cameraController.getColorHeight();
            int depthWidth = this.cameraController.getDepthWidth();
            int depthHeight = this.cameraController.getDepthHeight();
            PointF colorPoint = new PointF();
            colorPoint.x = pointF.x * colorWidth;
            colorPoint.y = pointF.y * colorHeight;
            PointF colorToDepth = this.cameraController.colorToDepth(colorPoint);
            result.x = colorToDepth.x / depthWidth;
            result.y = colorToDepth.y / depthHeight;
        }
        return result;
    }

    @Override
    public void a(Map<String, Object> map) {
        // Each key that is present overwrites the matching frameData field; absent keys keep the
        // earlier values, and a value of the wrong type throws ClassCastException.
        if (map != null) {
            Object obj = map.get("elementContent");
            if (obj != null) {
                this.frameData.h = (byte[]) obj;
            }
            Object obj2 = map.get("elementContentMd5");
            if (obj2 != null) {
                this.frameData.d = (String) obj2;
            }
            Object obj3 = map.get("elementContentBitmap");
            if (obj3 != null) {
                this.frameData.c = (byte[]) obj3;
            }
            Object obj4 = map.get("elementContentAttr");
            if (obj4 != null) {
                this.frameData.e = (ToygerFaceAttr) obj4;
            }
            Object obj5 = map.get("elementFaceAttr");
            if (obj5 != null) {
                this.frameData.f = (FaceInfo) obj5;
            }
            Object obj6 = map.get("collectInfoSig");
            if (obj6 != null) {
                this.frameData.l = (String) obj6;
            }
            Object obj7 = map.get("previewTrace");
            if (obj7 != null) {
                // previewTrace is stored in the session through toString.
                VerifySession.getInstance().setSessionToken(obj7.toString());
            }
        }
    }

    @Override
    public void a() {
        sendEmptyMessage(913);
    }

    /**
     * When ClientConfigUtil.OooO0o() is false or the list is empty, callback gets success with
     * null at once. Otherwise the first face info goes into faceSession, created on first use, and
     * callback is not called here.
     */
    @Override
    public void a(List<ToygerFaceInfo> list, APICallback<String> callback) {
        if (!ClientConfigUtil.OooO0o()) {
            callback.onSuccess(null);
            return;
        }
        if (list != null && list.size() > 0) {
            if (this.faceSession == null) {
                this.faceSession = new h();
            }
            h session = this.faceSession;
            ToygerFaceInfo faceInfo = list.get(0);
            CameraData frame = this.lastFrame;
            int zoomValue = this.zoom;
            i collectCallback = new i() {};
            // Preview width, height and angle are copied from lastFrame only while any of them is
            // still -1, so the first values recorded stay for the session.
            if ((session.c == -1 || session.d == -1 || session.e == -1) && frame != null) {
                session.c = frame.getPreviewWidth();
                session.d = frame.getPreviewHeight();
                session.e = frame.getPreviewAngle();
            }
            session.b = zoomValue;
            session.a_4 = faceInfo;
            session.k = collectCallback;
            this.faceSession.e();
        } else {
            callback.onSuccess(null);
        }
    }

    /**
     * Only code 100 with a non-empty list starts an upload. The counter is raised before queuing,
     * so tryReleaseVideo waits for the task.
     */
    @Override
    public void a(int code, List<ToygerPairFaceInfo> list, Map<String, String> map) {
        if (code == 100 && list != null && list.size() > 0) {
            this.pendingUploads.addAndGet(1);
            ThreadManager.execute(new CollectUploadTask(this, list, map));
        }
    }

    /**
     * initPhotinus installs this on the emulator; it holds only the manager reference.
     */
    public static final class PhotinusListener implements PhotinusCallbackListener {
        public FaceVerifyManager manager;

        public PhotinusListener(FaceVerifyManager faceVerifyManager) {
            this.manager = faceVerifyManager;
        }
    }
}
