package unnamed;

public interface ContextMenuContentSet {
    Object getKey();

    Ud0 getBodyContent();

    Ud0 getTrailingContent();

    Ud0 getLeadingContent();
}
