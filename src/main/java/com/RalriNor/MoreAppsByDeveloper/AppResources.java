/*
 * Groups the integer resource ids this package passes to Android APIs, one nested holder per kind:
 * drawables for setImageResource, view ids for findViewById, layouts for setContentView and
 * inflation, and strings for getString and setTitle. Every value is a compile-time constant, so
 * Java copies it into each class that reads it, and a change takes effect only after those classes
 * are rebuilt. Each value has to equal the id of the matching resource in the app's packaged
 * resources, or lookups find nothing or the wrong resource.
 */
package com.RalriNor.MoreAppsByDeveloper;

/**
 * Holds only static nested classes of constants; nothing here carries state.
 */
public final class AppResources {
    /**
     * The activity appends one of these to iconIds at the same index as each app's title, and the
     * adapter hands that value to setImageResource on the card's icon view.
     */
    public static final class DrawableResources {
        public static final int athletes72 = 2131165288;
        public static final int background = 2131165305;
        public static final int bizvizauto72 = 2131165307;
        public static final int buddha72 = 2131165312;
        public static final int chinese72 = 2131165318;
        public static final int confucius72 = 2131165371;
        public static final int divider = 2131165376;
        public static final int drawnamesfromahat72 = 2131165377;
        public static final int fitness72 = 2131165383;
        public static final int funnysexy72 = 2131165384;
        public static final int gandhi72 = 2131165385;
        public static final int gothere72 = 2131165386;
        public static final int happiness72 = 2131165387;
        public static final int india72 = 2131165401;
        public static final int inspirational72 = 2131165402;
        public static final int invoiceauto72 = 2131165403;
        public static final int leadership72 = 2131165404;
        public static final int life72 = 2131165405;
        public static final int lotto_loot72 = 2131165409;
        public static final int lottotastic72 = 2131165410;
        public static final int military72 = 2131165442;
        public static final int motivational72 = 2131165443;
        public static final int mythoughts72 = 2131165444;
        public static final int parenting72 = 2131165457;
        public static final int positive72 = 2131165458;
        public static final int redcard72 = 2131165463;
        public static final int seek72 = 2131165467;
        public static final int selfimprovement72 = 2131165468;
        public static final int sports72 = 2131165479;
        public static final int stoplight72 = 2131165484;
        public static final int weightloss72 = 2131165491;
        public static final int wheel72 = 2131165492;
    }

    /**
     * The adapter finds the card's children with these ids and the activity finds its
     * RecyclerView; an id absent from the inflated layout makes findViewById return null.
     */
    public static final class IdResources {
        public static final int Buttons = 2131230722;
        public static final int applicationDescription = 2131230766;
        public static final int applicationImage = 2131230767;
        public static final int applicationName = 2131230768;
        /**
         * The adapter tags this button and buttonPro with the row position, but changes visibility
         * only on the pro one.
         */
        public static final int buttonFree = 2131230788;
        public static final int buttonPro = 2131230793;
        /**
         * Looked up into the holder's cardView field when each card is inflated.
         */
        public static final int cvMoreApps = 2131230825;
        public static final int item_touch_helper_previous_elevation = 2131230867;
        public static final int rl1 = 2131230969;
        /**
         * Must name a RecyclerView inside the more_apps layout, because the activity casts the
         * lookup result to RecyclerView.
         */
        public static final int rvMoreApps = 2131230971;
    }

    /**
     * more_apps becomes the activity's content view; more_apps_cardview is inflated once per view
     * holder, not once per row, since holders are recycled.
     */
    public static final class LayoutResources {
        public static final int more_apps = 2131361856;
        /**
         * Must contain the applicationName, applicationDescription, applicationImage, buttonFree
         * and buttonPro children that AppViewHolder looks up.
         */
        public static final int more_apps_cardview = 2131361857;
    }

    /**
     * Resolved through getString or setTitle, so the text follows the device's current
     * configuration, such as its locale, when the resources provide variants.
     */
    public static final class StringResources {
        public static final int android_app_feedback = 2131492906;
        public static final int app_name = 2131492908;
        public static final int application = 2131492910;

        /**
         * Each desc_ id is paired with a title_ id for the same app in populateApps; the names do
         * not always match one to one, for example desc_quotes_sexy is paired with
         * title_funny_sexy_quotes.
         */
        public static final int desc_bizvizauto = 2131492978;
        public static final int desc_draw_names = 2131492979;
        public static final int desc_fitness_quotes = 2131492980;
        public static final int desc_go_there = 2131492981;
        public static final int desc_invoice_auto = 2131492982;
        public static final int desc_lotto_tastic = 2131492983;
        public static final int desc_mythoughts = 2131492984;
        public static final int desc_quotes_athletes = 2131492985;
        public static final int desc_quotes_buddha = 2131492986;
        public static final int desc_quotes_chinese = 2131492987;
        public static final int desc_quotes_confucius = 2131492988;
        public static final int desc_quotes_gandhi = 2131492989;
        public static final int desc_quotes_happiness = 2131492990;
        public static final int desc_quotes_improvement = 2131492991;
        public static final int desc_quotes_india = 2131492992;
        public static final int desc_quotes_inspirational = 2131492993;
        public static final int desc_quotes_leadership = 2131492994;
        public static final int desc_quotes_life = 2131492995;
        public static final int desc_quotes_military = 2131492996;
        public static final int desc_quotes_motivational = 2131492997;
        public static final int desc_quotes_parenting = 2131492998;
        public static final int desc_quotes_positive = 2131492999;
        public static final int desc_quotes_sexy = 2131493000;
        public static final int desc_quotes_sports = 2131493001;
        public static final int desc_red_card = 2131493002;
        public static final int desc_seek = 2131493003;
        public static final int desc_stoplight = 2131493004;
        public static final int desc_weight_loss_quotes = 2131493005;
        public static final int desc_wheel_decision = 2131493006;
        public static final int developer = 2131493007;

        public static final int feedback_body = 2131493020;
        public static final int feedback_bodyhint = 2131493021;
        public static final int feedback_contact_info = 2131493022;
        public static final int feedback_header = 2131493023;
        public static final int feedback_response = 2131493024;
        public static final int feedback_response1 = 2131493025;
        public static final int feedback_send = 2131493026;
        public static final int feedback_subject = 2131493027;
        public static final int feedback_type = 2131493028;
        public static final int feedback_type1 = 2131493029;
        public static final int feedback_type2 = 2131493030;
        public static final int feedback_type3 = 2131493031;
        public static final int feedback_type4 = 2131493032;
        public static final int feedback_user_name = 2131493033;
        public static final int free = 2131493040;
        public static final int manufacturer = 2131493046;
        public static final int model = 2131493073;
        public static final int pro = 2131493082;
        public static final int product = 2131493085;
        public static final int release = 2131493087;
        public static final int response_requested = 2131493090;
        public static final int sdk = 2131493098;
        public static final int send_developer_mail = 2131493102;

        /**
         * Each title_ id is added to the titles list first in its app's block, and titles.size()
         * becomes the adapter's row count.
         */
        public static final int title_athletes_quotes = 2131493122;
        public static final int title_bizviz_auto = 2131493123;
        public static final int title_buddha_quotes = 2131493124;
        public static final int title_chinese_sayings = 2131493125;
        public static final int title_confucius_quotes = 2131493126;
        public static final int title_draw_names = 2131493127;
        public static final int title_fitness_quotes = 2131493128;
        public static final int title_funny_sexy_quotes = 2131493129;
        public static final int title_gandhi = 2131493130;
        public static final int title_go_there = 2131493131;
        public static final int title_happiness_quotes = 2131493132;
        public static final int title_india_quotes = 2131493133;
        public static final int title_inspirational_quotes = 2131493134;
        public static final int title_invoice_auto = 2131493135;
        public static final int title_leadership_quotes = 2131493136;
        public static final int title_life_quotes = 2131493137;
        public static final int title_lotto_tastic = 2131493138;
        public static final int title_military_quotes = 2131493139;
        public static final int title_motivational_quotes = 2131493140;
        public static final int title_mythoughts = 2131493141;
        public static final int title_parenting_quotes = 2131493142;
        public static final int title_positive = 2131493143;
        public static final int title_red_card = 2131493144;
        public static final int title_seek = 2131493145;
        public static final int title_self_improvement_quotes = 2131493146;
        public static final int title_sports_quotes = 2131493147;
        public static final int title_stoplight = 2131493148;
        /**
         * Passed to setTitle as the activity heading rather than used for a list row.
         */
        public static final int title_text = 2131493149;
        public static final int title_weight_loss_quotes = 2131493150;
        public static final int title_wheel_decision = 2131493151;
        public static final int versioncode = 2131493161;
        public static final int versionname = 2131493162;
    }
}
