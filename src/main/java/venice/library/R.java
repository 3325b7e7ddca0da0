package venice.library;

public final class R {

    public static final class xml {

        public static final int backup_rules = 2132017154;
        public static final int file_paths = 2132017155;

        private xml() {
        }
    }

    private R() {
    }
}
