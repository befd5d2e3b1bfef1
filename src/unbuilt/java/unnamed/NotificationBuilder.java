/*
 * Fluent builder that collects optional notification fields as boxed values, each null until its
 * setter runs. Every setter returns the same builder for chaining, and build hands this builder to
 * a new Dispatcher2. The static getters read a given builder's fields back out.
 */
package unnamed;

public final class NotificationBuilder {

    public String title;
    public String subtitle;
    /**
     * Holds only non-negative values or null, since setPriority clears the sign bit.
     */
    public Integer priority;
    public Boolean allowDismiss;
    public Boolean silent;
    public Boolean ongoing;
    public ImmutableList3 style;
    public String tag;
    public String message;
    public Integer color;
    public String label;

    /**
     * Static readers return the raw field, so callers see null for anything never set and must
     * apply their own defaults.
     */
    public static ImmutableList3 getStyle(NotificationBuilder builder) {
        return builder.style;
    }

    public static Boolean getAllowDismiss(NotificationBuilder builder) {
        return builder.allowDismiss;
    }

    public static Boolean getSilent(NotificationBuilder builder) {
        return builder.silent;
    }

    public static Boolean getOngoing(NotificationBuilder builder) {
        return builder.ongoing;
    }

    public static Integer getPriority(NotificationBuilder builder) {
        return builder.priority;
    }

    public static Integer getColor(NotificationBuilder builder) {
        return builder.color;
    }

    public static String getTitle(NotificationBuilder builder) {
        return builder.title;
    }

    public static String getSubtitle(NotificationBuilder builder) {
        return builder.subtitle;
    }

    public static String getTag(NotificationBuilder builder) {
        return builder.tag;
    }

    public static String getMessage(NotificationBuilder builder) {
        return builder.message;
    }

    public static String getLabel(NotificationBuilder builder) {
        return builder.label;
    }

    public final NotificationBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public final NotificationBuilder setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    /**
     * Unlike the other setters this one unboxes its argument, so a null priority throws
     * NullPointerException. Example: -5 (0xFFFFFFFB) is stored as 2147483643 (0x7FFFFFFB), while 3
     * stays 3.
     */
    public final NotificationBuilder setPriority(Integer priority) {
        // Clears the sign bit so the stored value is never negative.
        this.priority = priority.intValue() & 0x7fffffff;
        return this;
    }

    public final NotificationBuilder setAllowDismiss(Boolean allowDismiss) {
        this.allowDismiss = allowDismiss;
        return this;
    }

    public final NotificationBuilder setSilent(Boolean silent) {
        this.silent = silent;
        return this;
    }

    public final NotificationBuilder setOngoing(Boolean ongoing) {
        this.ongoing = ongoing;
        return this;
    }

    public final NotificationBuilder setStyle(ImmutableList3 style) {
        this.style = style;
        return this;
    }

    public final NotificationBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public final NotificationBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public final NotificationBuilder setColor(Integer color) {
        this.color = color;
        return this;
    }

    public final NotificationBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    /**
     * Each call constructs a new Dispatcher2 with this same builder and a null second argument.
     */
    public final Dispatcher2 build() {
        return new Dispatcher2(this, null);
    }
}
