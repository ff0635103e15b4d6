/*
 * Implemented by screens that build and show themselves from a parsed form.
 */
package unnamed;

public interface Renderer {
    public void render(XmlElement form,Page backPage);
}
