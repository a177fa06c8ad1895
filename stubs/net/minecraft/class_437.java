// Stand-in for Minecraft 1.21.4's Screen (intermediary class_437).
package net.minecraft;

public abstract class class_437 {
    public int field_22789; // width
    public int field_22790; // height
    protected class_327 field_22793; // textRenderer
    protected final class_2561 field_22785; // title
    protected class_310 field_22787; // client

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** init(client, width, height) */
    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        method_25426();
    }

    /** init */
    protected void method_25426() {
    }

    /** render */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    /** mouseClicked: a screen with no widgets handles no click */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }

    /** close */
    public void method_25419() {
        field_22787.method_1507(null);
    }
}
