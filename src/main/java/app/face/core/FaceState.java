/*
 * Named states, in declared order, for the capture and upload flow.
 */
package app.face.core;

public enum  FaceState {

    INIT, FACE_CAPTURING, PAUSE, FACE_CAPTURING_DARK, FACE_CAPTURED,
    FACE_COMPLETED, UPLOADING, UPLOADED, FAILED,
    PHOTINUS,
    RET
}
