/*
 * Handles one collected face case on a worker thread. run checks that the first pair's first frame
 * carries image data. If it does, run starts a k with a CollectUploadListener; if not, it calls
 * onUploadFinished directly with no file. onUploadFinished passes the file, if any, and the
 * metaInfo string to AccountStore.uploadObject using the session's OSS config. It then records one
 * faceCaseCollect event, decrements the manager's pendingUploads and calls tryReleaseVideo.
 * FaceVerifyManager raises that counter before queuing the task, so a task that never reaches
 * onUploadFinished leaves the cache clean waiting.
 */
package app.face.core;

import com.dtf.face.config.OSSConfig;
import com.dtf.face.log.RecordService;
import com.dtf.toyger.base.face.ToygerPairFaceInfo;

import faceverify.a;
import faceverify.h;
import faceverify.k;

import java.io.File;
import java.util.List;
import java.util.Map;

import app.common3.ToastUtils;
import util.AccountStore;
import app.face.ui.BytesCodec;
import app.face.ui.FileSource;

public class CollectUploadTask implements Runnable {
    public final FaceVerifyManager manager;
    /**
     * Raw list of ToygerPairFaceInfo. FaceVerifyManager only queues this task with a non-empty
     * list, and only element 0 is ever read, cast without a check.
     */
    public final List pairFaceInfos;
    /**
     * Results map from the face service callback; only the metaInfo key is read, and it is cast to
     * String.
     */
    public final Map results;

    public CollectUploadTask(FaceVerifyManager faceVerifyManager, List list, Map map) {
        this.manager = faceVerifyManager;
        this.pairFaceInfos = list;
        this.results = map;
    }

    /**
     * Reached either directly from run or through CollectUploadListener. A null filePath skips the
     * video upload, and rotation only ends up in the video file name.
     */
    public void onUploadFinished(String filePath, int rotation) {
        OSSConfig ossConfig = VerifySession.getInstance().resolveOssConfig();
        String videoFileName = null;
        String noBucket = "NULL";
        AccountStore.UploadResult videoResult;
        String metaFileName;
        AccountStore.UploadResult metaResult;
        // Without an OSS config nothing is uploaded, and the event records the bucket as NULL and
        // both results as Null.
        if (ossConfig != null) {
            if (filePath != null) {
                // For example, rotation 90 gives a name built from the prefix and faceCollect_90
                // with an empty extension.
                videoFileName = BytesCodec.buildFileName(ossConfig.FileNamePrefix, "faceCollect_" + rotation, "");
                videoResult = AccountStore.uploadObject(ossConfig.OssEndPoint, ossConfig.AccessKeyId, ossConfig.AccessKeySecret,
                        ossConfig.SecurityToken, ossConfig.BucketName, videoFileName, FileSource.fromFile(new File(filePath)));
            } else {
                videoResult = null;
                videoFileName = null;
            }
            metaFileName = BytesCodec.buildFileName(ossConfig.FileNamePrefix, "faceCollect", "json");
            // The meta upload is tried whenever metaInfo is present, whether or not a video file
            // exists.
            metaResult = this.results.get("metaInfo") != null
                    ? AccountStore.uploadObject(ossConfig.OssEndPoint, ossConfig.AccessKeyId, ossConfig.AccessKeySecret,
                    ossConfig.SecurityToken, ossConfig.BucketName, metaFileName, ((String) this.results.get("metaInfo")).getBytes())
                    : null;
        } else {
            videoResult = null;
            metaResult = null;
            metaFileName = "NULL";
        }
        RecordService.getInstance()
                .recordEvent(2, "faceCaseCollect", "bucketName", ossConfig != null ? ossConfig.BucketName : noBucket,
                "videoFileName", videoFileName == null ? "Null" : videoFileName, "isVideoSuccess",
                videoResult == null ? "Null" : String.valueOf(videoResult.success), "metaInfoFileName",
                metaResult == null ? "Null" : metaFileName, "isMetaInfoSuccess",
                metaResult != null ? String.valueOf(metaResult.success) : "Null");
        // The count drops only after the event is recorded; tryReleaseVideo then rechecks it on
        // the control thread.
        this.manager.pendingUploads.decrementAndGet();
        this.manager.tryReleaseVideo();
        RecordService.getInstance().flush(false);
    }

    @Override
    public void run() {
        // Guards every dereference below: it needs a non-empty faceInfos list whose first frame
        // has non-empty data, or the case finishes at once with no file.
        if (((ToygerPairFaceInfo) this.pairFaceInfos.get(0)).faceInfos != null
                && ((ToygerPairFaceInfo) this.pairFaceInfos.get(0)).faceInfos.size() > 0
                && ((ToygerPairFaceInfo) this.pairFaceInfos.get(0)).faceInfos.get(0).frame.data != null
                && ((ToygerPairFaceInfo) this.pairFaceInfos.get(0)).faceInfos.get(0).frame.data.length > 0) {
            k uploader = new k(h.a(((ToygerPairFaceInfo) this.pairFaceInfos.get(0)).faceInfos),
                    a.a("").append(System.currentTimeMillis()).toString(), new CollectUploadListener(this));
            // Width and height come from the same frame whose rotation the listener later reports.
            int width = ((ToygerPairFaceInfo) this.pairFaceInfos.get(0)).faceInfos.get(0).frame.width;
            int height = ((ToygerPairFaceInfo) this.pairFaceInfos.get(0)).faceInfos.get(0).frame.height;
            uploader.d = 0;
            uploader.e = width;
            uploader.f = height;
            uploader.j = ToastUtils.S;
            uploader.b();
        } else {
            onUploadFinished(null, 0);
        }
    }
}
