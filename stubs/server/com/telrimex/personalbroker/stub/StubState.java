/*
 * Part of the backend stand-in (stubs/server): the server's in-memory state. Tables of JSON rows are
 * seeded from the data files in stubs/server/seed/ (each a JSON object of table name -> rows); the
 * routes read and change them. Codes sent by "SMS" are kept in vcodes and printed to the log.
 */
package com.telrimex.personalbroker.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class StubState {
    public final Map<String, JSONArray> tables = new LinkedHashMap<>();
    /** phone -> last code sent for it. */
    public final Map<String, String> vcodes = new LinkedHashMap<>();
    /** "/files/name" -> bytes of an uploaded file. */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    public final List<String> log = new ArrayList<>();
    private int nextId = 1000;

    StubState() {
        File dir = new File("stubs/server/seed");
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) {
            throw new IllegalStateException("no seed data in " + dir.getAbsolutePath());
        }
        Arrays.sort(files);
        for (File f : files) {
            try {
                JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
                for (String name : seed.keySet()) {
                    table(name).addAll(seed.getJSONArray(name));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public JSONArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JSONArray());
    }

    public List<JSONObject> rows(String table, Predicate<JSONObject> where) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < table(table).size(); i++) {
            JSONObject row = table(table).getJSONObject(i);
            if (where.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    public JSONObject first(String table, Predicate<JSONObject> where) {
        List<JSONObject> found = rows(table, where);
        return found.isEmpty() ? null : found.get(0);
    }

    public synchronized String newId() {
        return String.valueOf(++nextId);
    }

    public void log(String line) {
        synchronized (log) {
            log.add(line);
        }
        System.out.println("[stub] " + line);
    }

    /** The account row that owns an Authorization header, or null. */
    public JSONObject accountByAuthorization(String authorization) {
        return authorization == null ? null : first("accounts", a -> authorization.equals(a.getString("authorization")));
    }

    /**
     * One page of rows: flag "0" (or empty) starts at the top; otherwise the rows after the one whose
     * idField equals lastId. size <= 0 means 10.
     */
    public static List<JSONObject> page(List<JSONObject> rows, String flag, String idField, String lastId, int size) {
        int from = 0;
        if (!"0".equals(flag) && !"".equals(flag) && lastId != null && !lastId.isEmpty() && !"0".equals(lastId)) {
            for (int i = 0; i < rows.size(); i++) {
                if (lastId.equals(rows.get(i).getString(idField))) {
                    from = i + 1;
                    break;
                }
            }
        }
        int n = size <= 0 ? 10 : size;
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + n, rows.size())));
    }

    public static int intOf(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
