/*
 * Holds the crash SDK's settings as public mutable fields, each given its default where it is
 * declared, and nothing here validates a value or checks one field against another. Callers get an
 * instance from the no-argument constructor, the name-only constructor, or by copying another
 * instance, and then assign fields directly.
 */
package dalnotix.config;

/** Configuration for the crash SDK. */
public class CrashConfig {
  public String name = "DalnoTix";
  /**
   * These four strings start as null rather than empty, so any code reading them must handle null
   * until a caller assigns a value.
   */
  public String uploadUrl = null;
  public String apiKey = null;
  public String appVersion = null;
  public String tagDirectory = "dalnotix/tags";
  public String logDirectory = "dalnotix/logs";
  public String processName = null;

  public int maxFileCount = 20;
  public int maxLogCount = 10;
  public int retryIntervalMs = 1500;
  public int readTimeoutMs = 3000;
  public int minIntervalMs = 500;
  public int flushIntervalMs = 1000;
  public int sessionTimeoutMs = 60000;
  public int maxPayloadBytes = 32000;
  public boolean debugEnabled = false;
  public boolean uploadEnabled = true;
  public boolean compressEnabled = true;
  public boolean nativeEnabled = false;
  public boolean testMode = false;
  public boolean crashEnabled = true;
  public boolean logEnabled = true;
  public boolean tagEnabled = true;
  public String compressSuffix = ".gz";
  /**
   * 1048576 is 1024 * 1024; the nearby byte limits are plain literals too, with 819200 being 800 *
   * 1024 and 1572864 being 1.5 * 1048576.
   */
  public int maxFileBytes = 1048576;
  public int maxTotalBytes = 819200;
  public long maxCacheBytes = 1572864L;
  public int maxLogLines = 25;
  public int maxStackLines = 20;
  public int uploadBatchSize = 6;
  public int maxRetries = 3;
  public int maxAgeDays = -1;
  public boolean sampleEnabled = true;
  public boolean silentEnabled = false;
  public boolean offlineEnabled = false;
  public boolean dumpEnabled = false;
  public int maxBreadcrumbs = 50;
  public int threadCount = 3;
  public int heartbeatSeconds = 15;
  public int batchLimit = 10;
  public int pollIntervalSeconds = 900;
  public int cacheExpirySeconds = 300;
  /**
   * The product 3 * 1024 * 1024 is computed in int arithmetic as 3145728, which fits in an int,
   * and is then widened to long on assignment.
   */
  public long maxDiskBytes = 3 * 1024 * 1024;
  public long minFreeBytes = 0L;
  public long bufferBytes = 16386L;
  public boolean wifiOnlyEnabled = false;
  public boolean verboseEnabled = false;
  public boolean retryEnabled = true;
  public boolean cleanEnabled = true;
  public int priority = 2;
  public boolean foregroundOnly = false;
  public boolean lowMemoryOnly = false;
  public boolean autoStartEnabled = true;
  public boolean forceUploadEnabled = false;

  /**
   * Leaves every field at its declared default.
   */
  public CrashConfig() {}

  /**
   * Changes only the name, and every other field keeps its declared default; a null argument is
   * stored as it is.
   */
  public CrashConfig(String name) {
    this.name = name;
  }

  /**
   * Copies from another instance field by field, so later assignments to either object do not
   * affect the other, and sharing the String references is harmless because strings are immutable.
   * Passing null throws NullPointerException on the first read of other. A field added to the
   * class later keeps its declared default in copies unless a line for it is added here.
   */
  public CrashConfig(CrashConfig other) {
    name = other.name;
    uploadUrl = other.uploadUrl;
    apiKey = other.apiKey;
    appVersion = other.appVersion;
    tagDirectory = other.tagDirectory;
    logDirectory = other.logDirectory;
    processName = other.processName;
    maxFileCount = other.maxFileCount;
    maxLogCount = other.maxLogCount;
    retryIntervalMs = other.retryIntervalMs;
    readTimeoutMs = other.readTimeoutMs;
    minIntervalMs = other.minIntervalMs;
    flushIntervalMs = other.flushIntervalMs;
    sessionTimeoutMs = other.sessionTimeoutMs;
    maxPayloadBytes = other.maxPayloadBytes;
    debugEnabled = other.debugEnabled;
    uploadEnabled = other.uploadEnabled;
    compressEnabled = other.compressEnabled;
    nativeEnabled = other.nativeEnabled;
    testMode = other.testMode;
    crashEnabled = other.crashEnabled;
    logEnabled = other.logEnabled;
    tagEnabled = other.tagEnabled;
    compressSuffix = other.compressSuffix;
    maxFileBytes = other.maxFileBytes;
    maxTotalBytes = other.maxTotalBytes;
    maxCacheBytes = other.maxCacheBytes;
    maxRetries = other.maxRetries;
    maxAgeDays = other.maxAgeDays;
    maxLogLines = other.maxLogLines;
    maxStackLines = other.maxStackLines;
    uploadBatchSize = other.uploadBatchSize;
    threadCount = other.threadCount;
    heartbeatSeconds = other.heartbeatSeconds;
    sampleEnabled = other.sampleEnabled;
    silentEnabled = other.silentEnabled;
    offlineEnabled = other.offlineEnabled;
    dumpEnabled = other.dumpEnabled;
    maxBreadcrumbs = other.maxBreadcrumbs;
    batchLimit = other.batchLimit;
    pollIntervalSeconds = other.pollIntervalSeconds;
    cacheExpirySeconds = other.cacheExpirySeconds;
    maxDiskBytes = other.maxDiskBytes;
    minFreeBytes = other.minFreeBytes;
    bufferBytes = other.bufferBytes;
    wifiOnlyEnabled = other.wifiOnlyEnabled;
    verboseEnabled = other.verboseEnabled;
    retryEnabled = other.retryEnabled;
    cleanEnabled = other.cleanEnabled;
    priority = other.priority;
    foregroundOnly = other.foregroundOnly;
    lowMemoryOnly = other.lowMemoryOnly;
    autoStartEnabled = other.autoStartEnabled;
    forceUploadEnabled = other.forceUploadEnabled;
  }
}
