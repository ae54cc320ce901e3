// Stand-in for the game runtime SDK's native log listener (vendor SDK not on Maven Central).
package tech.sud.runtime.launcherInterface;

public interface ISudNativeLogListener {
}
