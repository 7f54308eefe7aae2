// Stand-in for Aliyun's AlivcLog (native reporting absent): nothing to release.
package com.alivc.conan.log;

public class AlivcLog {
    public void b() {
    }
}
