/*
 * Stand-in for the app's server (stubs/server): reads its data file (stubs/server/market.txt).
 * UTF-8 text; each [section] holds rows whose fields are separated by "|"; lines starting with
 * "#" are comments.
 */
package standin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DataFile {

    private final Map<String, List<String[]>> sections = new LinkedHashMap<>();

    DataFile(Path path) throws IOException {
        List<String[]> rows = null;
        for (String line : Files.readAllLines(path, StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            if (line.startsWith("[") && line.endsWith("]")) {
                rows = new ArrayList<>();
                sections.put(line.substring(1, line.length() - 1).trim(), rows);
                continue;
            }
            if (rows == null) throw new IOException("row before any [section]: " + line);
            String[] fields = line.split("\\|", -1);
            for (int i = 0; i < fields.length; i++) fields[i] = fields[i].trim();
            rows.add(fields);
        }
    }

    List<String[]> rows(String section) {
        List<String[]> rows = sections.get(section);
        return rows == null ? new ArrayList<>() : rows;
    }

    /** Value of a key of the [market] section. */
    String value(String key) {
        for (String[] row : rows("market")) if (row[0].equals(key)) return row[1];
        throw new IllegalArgumentException("no \"" + key + "\" in [market]");
    }
}
