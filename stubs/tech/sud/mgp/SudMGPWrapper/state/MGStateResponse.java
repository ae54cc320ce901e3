// Stand-in for the Sud game SDK's wrapper (SudMGPWrapper, not on Maven Central): a plain reply to a
// game's state handle.
package tech.sud.mgp.SudMGPWrapper.state;

public class MGStateResponse {
    public int ret_code;
}
