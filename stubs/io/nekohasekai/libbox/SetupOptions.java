// Stand-in for libbox's SetupOptions (the paths and switches handed to Libbox.setup).
package io.nekohasekai.libbox;

/**
 * Java fields hold the values here; libbox's class keeps them in a Go struct through native
 * accessors.
 */
public final class SetupOptions {
    private String basePath;
    private String workingPath;
    private String tempPath;
    private long logMaxLines;
    private boolean oomKillerDisabled;
    private boolean powerReportEnabled;

    public String getBasePath() { return basePath; }
    public void setBasePath(String v) { basePath = v; }
    public String getWorkingPath() { return workingPath; }
    public void setWorkingPath(String v) { workingPath = v; }
    public String getTempPath() { return tempPath; }
    public void setTempPath(String v) { tempPath = v; }
    public long getLogMaxLines() { return logMaxLines; }
    public void setLogMaxLines(long v) { logMaxLines = v; }
    public boolean getOomKillerDisabled() { return oomKillerDisabled; }
    public void setOomKillerDisabled(boolean v) { oomKillerDisabled = v; }
    public boolean getPowerReportEnabled() { return powerReportEnabled; }
    public void setPowerReportEnabled(boolean v) { powerReportEnabled = v; }
}
