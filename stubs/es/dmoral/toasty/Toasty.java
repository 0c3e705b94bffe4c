/*
 * Stand-in for the Toasty library (es.dmoral.toasty), which no registry here serves: only the
 * configuration this app calls. apply() makes the configured info colour Toasty's own.
 */
package es.dmoral.toasty;

public class Toasty {

    private static int infoColor;

    public static class Config {

        private static final Config INSTANCE = new Config();

        private int infoColor;

        public static Config getInstance() {
            return INSTANCE;
        }

        public Config setInfoColor(int infoColor) {
            this.infoColor = infoColor;
            return this;
        }

        /**
         * Copies only the info colour; Toasty's Config also carries other colours and settings.
         */
        public void apply() {
            Toasty.infoColor = infoColor;
        }
    }
}
