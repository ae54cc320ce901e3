package cpu;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The CPU frequency clusters of the device, one per cpufreq policy directory, each with the
 * frequencies it can run at.
 */
public final class RequestExecutor {

    /** Per cluster, how many frequencies it has; filled once by the first reader. */
    public static List<Integer> cachedCounts;

    private RequestExecutor() {
    }

    /** One frequency cluster (a cpufreq policy): its available frequencies in kHz. */
    public static final class AppSession {
        public final String name;
        public final List<Long> freqs;

        public AppSession(String name, List<Long> freqs) {
            this.name = name;
            this.freqs = freqs;
        }
    }

    /** Reads the clusters from /sys/devices/system/cpu/cpufreq; none when it can't be read. */
    public static List<AppSession> loadClusters() {
        List<AppSession> clusters = new ArrayList<>();
        File[] policies = new File("/sys/devices/system/cpu/cpufreq").listFiles(
                (dir, name) -> name.startsWith("policy"));
        if (policies == null) {
            return clusters;
        }
        Arrays.sort(policies);
        for (File policy : policies) {
            List<Long> freqs = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(
                    new FileReader(new File(policy, "scaling_available_frequencies")))) {
                String line = reader.readLine();
                if (line != null) {
                    for (String part : line.trim().split("\\s+")) {
                        if (!part.isEmpty()) {
                            freqs.add(Long.parseLong(part));
                        }
                    }
                }
            } catch (IOException | NumberFormatException ignored) {
                // an unreadable policy counts as a cluster without known frequencies
            }
            clusters.add(new AppSession(policy.getName(), freqs));
        }
        return clusters;
    }
}
