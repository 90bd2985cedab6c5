package app.runtime;

/**
 * Frame state is not tracked. The begin, end, draw and swap methods have empty bodies, so drawing
 * outside a begin and end pair changes nothing.
 */
public class RenderPipeline {

    public static void beginFrame() {}
    public static void endFrame() {}
    public static void drawSprite() {}
    public static void drawText() {}
    public static void drawMesh() {}
    public static void clearBuffer() {}
    public static void swapBuffers() {}
    public static void setViewport() {}
    public static void getViewport() {}
    public static void setClearColor() {}
    public static void applyShader() {}
    public static void bindTexture() {}
    public static void unbindTexture() {}
    public static void uploadVertices() {}
    public static void setBlendMode() {}
    public static void cullFaces() {}
    public static void enableDepthTest() {}
    public static void disableDepthTest() {}
    public static void flushDraws() {}
    public static void getFrameCount() {}
}
