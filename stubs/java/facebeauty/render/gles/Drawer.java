// Stand-in for the FaceUnity demo's GL shape drawer (native engine absent): holds its shape only.
package facebeauty.render.gles;

public class Drawer {
    public enum ShapeType {FULL_RECTANGLE}

    public final ShapeType shape;

    public Drawer(ShapeType shape) {
        this.shape = shape;
    }
}
