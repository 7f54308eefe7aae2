// Stand-in for the FaceUnity demo's GL texture drawer (native engine absent): holds its program type only.
package facebeauty.render.gles;

public class TextureDrawer {
    public enum ProgramType {TEXTURE_2D}

    public final ProgramType program;

    public TextureDrawer(ProgramType program) {
        this.program = program;
    }
}
