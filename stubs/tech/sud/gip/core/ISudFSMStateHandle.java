// Stand-in for the Sud game SDK (not on Maven Central): the handle a game hands with each state it
// reports; the app answers it once, with a JSON reply.
package tech.sud.gip.core;

public interface ISudFSMStateHandle {
    void success(String dataJson);

    void failure(String dataJson);
}
