// Stand-in for the Agora RTC SDK 3.x IVideoSource (native SDK): a custom video source handed to the engine.
package io.agora.rtc.mediaio;

public interface IVideoSource {
}
