// Stand-in for Aliyun's AlivcEventReporter (native reporting absent): nothing to release.
package com.alivc.conan.event;

public class AlivcEventReporter {
    public void b() {
    }
}
