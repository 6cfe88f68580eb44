/*
 * Keeps an ordered list of configuration rows, where a row's option is its first space-separated
 * word. Every add path goes through addOrReplaceRow, which overwrites the row whose option matches
 * ignoring case, or appends a new one. Subclasses decide how getAttachment renders the rows, and
 * mergeAttachment feeds another attachment's rendering back in through addConfiguration.
 */
package com.cyvano.vpn.module.common.api.attachment;

import java.util.LinkedList;
import java.util.List;

public abstract class ConfigurationAttachment {
    protected static final String CONFIGURATION_ROW_DELIMITER = "\n";
    protected static final String CONFIGURATION_OPTION_DELIMITER = " ";
    protected final List<String> rows = new LinkedList<>();

    public void addRow(String row) {
        addOrReplaceRow(row);
    }

    public void addConfiguration(String configuration) {
        // Text without a newline is treated as one row. String.split drops trailing empty pieces,
        // and addOrReplaceRow skips any empty ones in between.
        if (configuration.contains(CONFIGURATION_ROW_DELIMITER)) {
            String[] rows = configuration.split(CONFIGURATION_ROW_DELIMITER);

            for (String row : rows) {
                addOrReplaceRow(row);
            }
        } else {
            addOrReplaceRow(configuration);
        }
    }

    public void mergeAttachment(ConfigurationAttachment attachment) {
        addConfiguration(attachment.getAttachment());
    }

    /**
     * Rows are matched by their first word. With "scramble reverse" stored, adding "SCRAMBLE
     * xorptrpos" replaces it at the same index. Null or empty rows are ignored.
     */
    public void addOrReplaceRow(String row) {
        if (row == null || row.isEmpty()) {
            return;
        }

        String option = getConfigurationOptionFromRow(row);
        int i = existsInRows(option);
        if (i != -1) {
            rows.set(i, row);
        } else {
            rows.add(row);
        }
    }

    /**
     * Returns the live list rather than a copy, so edits made through it skip the
     * one-row-per-option matching.
     */
    public List<String> getRows() {
        return rows;
    }

    public String getConfigurationOptionFromRow(String row) {
        String[] options = row.split(CONFIGURATION_OPTION_DELIMITER);

        return options[0];
    }

    /**
     * Linear scan that returns the index of the first row whose option equals the given one
     * ignoring case, or -1 if there is none.
     */
    public int existsInRows(String option) {
        for (int i = 0; i < rows.size(); i++) {
            String row = rows.get(i);
            String configurationOption = getConfigurationOptionFromRow(row);
            if (configurationOption.equalsIgnoreCase(option)) {
                return i;
            }
        }

        return -1;
    }

    public abstract String getAttachment();
}
