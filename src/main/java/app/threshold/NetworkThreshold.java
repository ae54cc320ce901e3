package app.threshold;

import java.util.HashMap;
import java.util.Map;

/**
 * The limits a CPU sample is judged against: per-tag thresholds and a default for each of the two
 * cases (wifi / mobile, which the detectors use for foreground / background), and the maximum
 * speeds they log.
 */
public class NetworkThreshold {
    public Map<String, Double> wifiThresholds = new HashMap<>();
    public Map<String, Double> mobileThresholds = new HashMap<>();
    public double wifiDefault;
    public double mobileDefault;
    public double foreMaxSpeed;
    public double backMaxSpeed;
}
