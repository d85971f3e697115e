package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

/**
 * The server's reply envelope. code "10000" with category "info" is success; any other code comes
 * with category "error" and a message for the user. version is only filled on the carLength
 * dictionary reply, where MainActivity reads it to offer an update.
 */
public class ResponseEntity<T> implements Serializable {
    public String code;
    public String category;
    public String message;
    public T results;
    public VersionEntity version;

    public static class VersionEntity implements Serializable {
        public String version;
        public String download;
        public String is_force;
    }
}
