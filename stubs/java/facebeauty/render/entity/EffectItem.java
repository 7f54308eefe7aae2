// Stand-in for the FaceUnity demo's effect entity (native engine absent).
package facebeauty.render.entity;

public class EffectItem {
}
