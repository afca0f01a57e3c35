/*
 * Stand-in for the APMInsight crash SDK's callback of a report's upload.
 */
package com.apm.insight;

public interface IUploadCallback {
    void afterUpload(boolean success);
}
