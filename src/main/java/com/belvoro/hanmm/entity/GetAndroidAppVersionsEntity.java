/*
 * Wraps one nested version record that holds an external version string and a path; the outer
 * object only stores a reference to it.
 */
package com.belvoro.hanmm.entity;

/**
 * android更新
 */
public class GetAndroidAppVersionsEntity {
    /**
     * Stays null until set, so callers must check it before reading the version or path.
     */
    private AppVersionInfoBean AppVersionInfo;

    public AppVersionInfoBean getAppVersionInfo() {
        return AppVersionInfo;
    }

    public void setAppVersionInfo(AppVersionInfoBean AppVersionInfo) {
        this.AppVersionInfo = AppVersionInfo;
    }

    public static class AppVersionInfoBean {
        private String ExternalVersion;
        private String Path;

        public String getExternalVersion() {
            return ExternalVersion;
        }

        public void setExternalVersion(String ExternalVersion) {
            this.ExternalVersion = ExternalVersion;
        }

        public String getPath() {
            return Path;
        }

        public void setPath(String Path) {
            this.Path = Path;
        }
    }
}
