package technology.cariad.cat.mangocracker;

/** An automatically generated Android resource file
 */
public final class R {

    /**
     * The resources that go into your res/raw/ folder are referenced in this class.
     * */
    public static final class raw {

        private raw() {}

        public static int mangocracker_catalyzer = 2131820546;
    }

    private R() {}

}
