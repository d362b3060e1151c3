// Stand-in for FastBle (com.clj.fastble), not served by any registry: only the members this app calls.
package com.clj.fastble.scan;

public class BleScanRuleConfig {
    private String deviceMac;
    private String[] deviceNames = new String[0];
    private boolean fuzzy;
    private boolean autoConnect;
    private long scanTimeOut = 10000;

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    /** A peripheral passes when it has the rule's mac (if any) and one of its names (if any). */
    public boolean matches(String mac, String name) {
        if (deviceMac != null && !deviceMac.isEmpty() && !deviceMac.equalsIgnoreCase(mac)) return false;
        if (deviceNames.length == 0) return true;
        for (String n : deviceNames) {
            if (name != null && (fuzzy ? name.contains(n) : name.equals(n))) return true;
        }
        return false;
    }

    public static class Builder {
        private final BleScanRuleConfig config = new BleScanRuleConfig();

        public Builder setDeviceMac(String mac) {
            config.deviceMac = mac;
            return this;
        }

        public Builder setDeviceName(boolean fuzzy, String... names) {
            config.fuzzy = fuzzy;
            config.deviceNames = names;
            return this;
        }

        public Builder setAutoConnect(boolean autoConnect) {
            config.autoConnect = autoConnect;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            config.scanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return config;
        }
    }
}
