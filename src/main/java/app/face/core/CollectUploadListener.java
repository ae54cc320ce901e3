/*
 * Adapts the j callback for CollectUploadTask. The two-argument a passes the file path and the
 * rotation of the first pair's first frame to onUploadFinished. The no-argument a reports no file
 * and rotation 0.
 */
package app.face.core;

import com.dtf.toyger.base.face.ToygerPairFaceInfo;

import faceverify.j;

public class CollectUploadListener implements j {
    public final CollectUploadTask task;

    public CollectUploadListener(CollectUploadTask collectUploadTask) {
        this.task = collectUploadTask;
    }

    @Override
    public void a(String filePath, String extra) {
        CollectUploadTask current = this.task;
        current.onUploadFinished(filePath, ((ToygerPairFaceInfo) current.pairFaceInfos.get(0)).faceInfos.get(0).frame.rotation);
    }

    @Override
    public void a() {
        this.task.onUploadFinished(null, 0);
    }
}
