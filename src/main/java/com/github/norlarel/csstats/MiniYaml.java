package com.github.norlarel.csstats;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the flat {@code key: value} lines of an item YAML file.
 */
final class MiniYaml {

    private MiniYaml() {
    }

    /**
     * Maps each {@code key: value} line's key to its value, both trimmed and split at the first
     * colon. Blank lines and lines starting with # are skipped; a read failure throws.
     */
    static Map<String, String> parse(File file) throws IOException {
        Map<String, String> out = new HashMap<String, String>();
        BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file),
                java.nio.charset.StandardCharsets.UTF_8));
        try {
            String line;
            while ((line = in.readLine()) != null) {
                String trimmed = line.trim();
                int colon = trimmed.indexOf(':');
                if (trimmed.length() == 0 || trimmed.startsWith("#") || colon < 0) {
                    continue;
                }
                out.put(trimmed.substring(0, colon).trim(), trimmed.substring(colon + 1).trim());
            }
        } finally {
            in.close();
        }
        return out;
    }

    /**
     * Returns the key's value as an int, or null when the key is missing or not a whole number.
     */
    static Integer getInt(Map<String, String> yaml, String key) {
        String value = yaml.get(key);
        if (value == null) {
            return null;
        }
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
