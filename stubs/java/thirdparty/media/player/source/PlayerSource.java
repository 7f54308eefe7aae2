// Stand-in for the Aliyun player's URL source (renamed copy; native player absent).
package thirdparty.media.player.source;

public class PlayerSource {
    private String uri;

    public void setUri(String uri) {
        this.uri = uri;
    }
}
