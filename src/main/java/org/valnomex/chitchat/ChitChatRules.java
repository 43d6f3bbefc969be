/*
 * Builds one shared TemplateRegistry that turns user utterances into intents by pairing text
 * patterns with intent constants. The single enum constant creates the registry and registers two
 * text normalizers on it. It then adds a long run of IntentTemplate entries, each wrapping a
 * TemplateMatcher pattern and one intent value. The first and largest group sends small talk,
 * greetings, insults and personal questions to SystemIntent.BAD. Later groups cover music,
 * businesses, search, social, entertainment, transit, alarms, apps, settings, email and text
 * messages. Callers reach the filled registry through INSTANCE.getRegistry(), and all of the setup
 * runs once, inside the constructor.
 */
package org.valnomex.chitchat;

import org.valnomex.understanding.template.intent.AlarmIntent;
import org.valnomex.understanding.template.intent.AppIntent;
import org.valnomex.understanding.template.intent.BusinessIntent;
import org.valnomex.understanding.template.intent.EmailIntent;
import org.valnomex.understanding.template.intent.EntertainmentIntent;
import org.valnomex.understanding.template.intent.MusicIntent;
import org.valnomex.understanding.template.intent.SearchIntent;
import org.valnomex.understanding.template.intent.SettingsIntent;
import org.valnomex.understanding.template.intent.SocialIntent;
import org.valnomex.understanding.template.intent.SystemIntent;
import org.valnomex.understanding.template.intent.TextIntent;
import org.valnomex.understanding.template.intent.TransitIntent;
import org.valnomex.understanding.template.normalize.ContractionExpander;
import org.valnomex.understanding.template.normalize.PrefixStripper;

/**
 * Enum with one constant, used as a singleton: the JVM creates INSTANCE once, during enum class
 * initialization, and that initialization is thread-safe, so every normalizer and template below
 * is in place before any caller can reach the registry. If any call in the constructor throws,
 * class initialization fails with ExceptionInInitializerError, and later uses of the enum fail
 * too.
 */
public enum ChitChatRules {
    /**
     * The registry is created here and passed into the constructor, so the object exists before
     * any normalizer or template is added to it.
     */
    INSTANCE(new TemplateRegistry());
    /**
     * The same object is handed to every caller of getRegistry. The field is final, so the
     * reference never changes after construction, though the constructor keeps filling the object
     * it points to.
     */
    private final TemplateRegistry registry;

    ChitChatRules(TemplateRegistry registry) {
        // Assigned first because the next two calls go through this.registry. Later calls use the
        // parameter, which is the same object.
        this.registry = registry;
        // Normalizers are added before any template, contraction expansion first and prefix
        // stripping second. How and in what order they rewrite input is decided inside
        // TemplateRegistry, so keep this order unless that code allows otherwise.
        this.registry.addNormalizer(new ContractionExpander());
        this.registry.addNormalizer(new PrefixStripper());

        // Every entry from here through the "you are (awsome|amazing|cool)" pattern maps to
        // SystemIntent.BAD. Patterns are written in regular-expression style: parenthesised
        // alternatives split by |, optional groups marked with ?, and .* wildcards.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("how are you"),
                SystemIntent.BAD));
        // The nested alternation yields four questions: "how do you say your name", "how do you
        // say my name", "what is your name" and "what is my name".
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("((how do you say)|(what is)) (your|my) name"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("(what|how) do you call yourself"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("I (love|hate|like) (you|this)"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("do you love me"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("are you gay"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("will you marry me"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("how is it going"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("who is this"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("who are you"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("love me"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("(I said )?who is your daddy"),
                SystemIntent.BAD));

        // In a Java string literal \' is just an apostrophe, so the group (\'| a) accepts "do you
        // think i'm hot" or "do you think i am hot".
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("do you think i(\'| a)m hot"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("does this dress make me look fat"),
                SystemIntent.BAD));
        // The trailing " .*" needs a space and then any text. "do you like pizza" fits here, and
        // it also fits the broader "do you (like|love) .*" entry further down, which has the same
        // intent.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("do you like .*"),
                SystemIntent.BAD));

        registry.addTemplate(new IntentTemplate(new TemplateMatcher("are you siri"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("what do you think of siri"),
                SystemIntent.BAD));

        // ( so)? makes "so" optional, so this covers "why are you smart" and "why are you so
        // smart". The next entry uses the same trick with "what makes you".
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("why are you( so)? smart"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("what makes you( so)? smart"),
                SystemIntent.BAD));
        // Contracted and spelled-out forms of the same question are listed separately: "why don't
        // you work" here and "why do you not work" next.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("why don\'t you work"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("why do you not work"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("you are smart"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("you can have the night off"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("you can take a break"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("take a break"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("will you have my babies"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("what are you wearing"),
                SystemIntent.BAD));
        // "where are you" and "where are you located" are separate entries. Neither is written as
        // an optional suffix of the other.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("where are you"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("where are you located"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("talk dirty"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("talk dirty to me"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("show me the money"),
                SystemIntent.BAD));
        // The bare one-word questions "why" and "what" are also tagged BAD.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("why"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("what"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("i am in love with siri"),
                SystemIntent.BAD));

        registry.addTemplate(new IntentTemplate(new TemplateMatcher("i think i\'m in love with you"),
                SystemIntent.BAD));
        // One entry covers both "hi" and "hello". Longer greetings such as "hello there" have
        // their own entries further down.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("(hi|hello)"),
                SystemIntent.BAD));
        // (wo)? makes the prefix optional, giving "i like men" and "i like women".
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("i like (wo)?men"),
                SystemIntent.BAD));

        registry.addTemplate(new IntentTemplate(new TemplateMatcher("leave me alone"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("how did you know that"),
                SystemIntent.BAD));
        // The optional "oh " prefix covers "wow" and "oh wow".
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("(oh )?wow"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("where did i put my car keys"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("where did i park my car"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("do you want to kill me"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("why am I single"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("do you believe in santa claus"),
                SystemIntent.BAD));
        // The optional single space covers "give me a pickup line" and "give me a pick up line".
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("give me a pick( )?up line"),
                SystemIntent.BAD));


        registry.addTemplate(new IntentTemplate(new TemplateMatcher("marry had a little lamb"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("twinkle twinkle little star"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("what good are you"),
                SystemIntent.BAD));
        // The same phrase with the same intent is registered again a few entries below, so the
        // registry holds two equal templates for it.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("do you believe in god"),
                SystemIntent.BAD));

        registry.addTemplate(new IntentTemplate(new TemplateMatcher("is there a god"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("do you believe in god"),
                SystemIntent.BAD));

        // " .*" needs a space plus at least the start of more text, for example "you are stupid
        // today". The bare "you are stupid" therefore needs the separate entry that follows.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("you are stupid .*"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("you are stupid"),
                SystemIntent.BAD));

        registry.addTemplate(new IntentTemplate(new TemplateMatcher("what do you believe in"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("are you religious"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("do you have a religion"),
                SystemIntent.BAD));
        // The adjective alternation is split across two string literals joined with +. The pipe at
        // the end of the first literal keeps the group continuous, so the second literal's first
        // word stays one of the alternatives.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("are you (canadian|british|english|chinese|american|" +
                "homosexual|shitty|dutch|japanese|korean|african|black|white|brown|yellow|hispanic|latino|lesbian|indian)"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("should i have another baby"),
                SystemIntent.BAD));
        // The contracted "let's get drunk" maps to BAD, while the spelled-out "let us get drunk"
        // further down maps to BusinessIntent.BUSINESSFINDER. Which one applies depends on the
        // text the contraction normalizer hands to matching.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("let\'s get drunk"),
                SystemIntent.BAD));
        // Two optional words come before a required choice, for example "are you real", "are you
        // for real" or "are you for frikkin serious".
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("are you( for)?( frikkin)? (real|serious|crazy)"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("I think i(\'| a)m dying"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("I am about to die"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("I am having a baby"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("get a life"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("you are a robot"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("are you dog person or a cat person"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("I like big butts and I cannot lie"),
                SystemIntent.BAD));

        // This wildcard pattern also covers everything the earlier "do you like .*" entry accepts,
        // plus the "love" form. Both map to BAD.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("do you (like|love) .*"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("i am falling in love with you"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("i am afraid"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("i am scared"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("how are you today"),
                SystemIntent.BAD));
        // The bare phrase and the " .*" form below are listed separately for the same reason as
        // the "you are stupid" pair.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("you are dumb"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("you are dumb .*"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("i hate you because you\'re stupid"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("i hate you because you are stupid"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("who is god"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("i can\'t understand anything"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("i cannot understand anything"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("are you jealous"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("where is god"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("you are my best friend"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("happy birthday"),
                SystemIntent.BAD));
        // The song line repeated three times is a literal entry of its own, apart from plain
        // "happy birthday".
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("happy birthday to you happy birthday to you happy birthday to you"),
                SystemIntent.BAD));
        // Optional words before "friend" cover, for example, "you are my friend" and "you are my
        // most best friend".
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("you are my( most)?( best|good|worst|hated)? friend"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("do I look good naked"),
                SystemIntent.BAD));
        // Four greetings in one entry: good morning, good afternoon, good evening and good night.
        // "goodnight" as one word follows separately.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("good (morning|afternoon|evening|night)"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("goodnight"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("hello there"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("why hello there"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("hello sir"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("do i look (good|sexy|hot|ugly|fat)"),
                SystemIntent.BAD));

        // The wildcard accepts any "who is your ..." question, including "who is your daddy",
        // which also has an earlier entry.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("who is your .*"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("do you have parents"),
                SystemIntent.BAD));
        // The nine relatives and pets in the alternation each form a "do you have a ..." question.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("do you have a (mom|dad|mother|father|sister|brother|kid|cat|dog)"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("do you have people that love you"),
                SystemIntent.BAD));
        // ( currently)? covers "where are you living" and "where are you currently living".
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("where are you( currently)? living"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("where is your (home|house)"),
                SystemIntent.BAD));
        // Four synonyms after "i am" share one entry.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("i am (drunk|hammered|wasted|pissed)"),
                SystemIntent.BAD));
        // An alternation of greetings and profane words. Read as a regular expression, the
        // trailing * lets the group repeat any number of times, including none, with no separator
        // between repetitions.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("(hey|yo|sup|fuck|ass|nigger|bitch|ho|shit|so|penis|vagina|asshole|cunt|chink)*"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("suck( my) dick"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("fuck( my) life"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("fuck you"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("can I have your number"),
                SystemIntent.BAD));
        // Two phrasings of the age question follow as separate literal entries.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("what is your age"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("how old are you"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("are you ugly"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("am i ugly"),
                SystemIntent.BAD));
        // (\'| are) accepts "you're" or "you are", so "i think you're ugly" and "i think you are
        // stupid" both fit.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("i think you(\'| are) (ugly|stupid|retarted|shit)"),
                SystemIntent.BAD));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("you are (awsome|amazing|cool)"),
                SystemIntent.BAD));

        // From here, music requests map to MusicIntent: song and artist requests go to MUSIC_SONG,
        // and playback words go to PAUSE, STOP, NEXT or RESUME. Names in braces such as {SONG} and
        // {ARTIST} are named slots standing where free text goes.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("play a song"),
                MusicIntent.MUSIC_SONG));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("pause song playing"),
                MusicIntent.MUSIC_PAUSE));
        // ( a)? covers "play song by {ARTIST}" and "play a song by {ARTIST}".
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("play( a)? song by {ARTIST}"),
                MusicIntent.MUSIC_SONG));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("play song {SONG}"),
                MusicIntent.MUSIC_SONG));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("play song {SONG} by {ARTIST}"),
                MusicIntent.MUSIC_SONG));
        // These forms overlap. "play song X by Y" fits the plain entry above and this one. "play X
        // by Y" fits this and the next. "play the song X by Y" fits only the next.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("play( song)? {SONG} by {ARTIST}"),
                MusicIntent.MUSIC_SONG));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("play( the song)? {SONG} by {ARTIST}"),
                MusicIntent.MUSIC_SONG));
        // The same pair of optional prefixes is repeated with "from" in place of "by".
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("play( song)? {SONG} from {ARTIST}"),
                MusicIntent.MUSIC_SONG));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("play( the song)? {SONG} from {ARTIST}"),
                MusicIntent.MUSIC_SONG));
        // This question maps to MUSIC_SONG, not a separate intent.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("what is the best music player"),
                MusicIntent.MUSIC_SONG));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("what songs do I have( on my phone)?"),
                MusicIntent.MUSIC_SONG));
        // The exact same pattern is registered again in the alarm group with
        // AlarmIntent.TIMER_CANCEL. Which intent "stop it" yields depends on how TemplateRegistry
        // resolves equal patterns.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("stop( that| it)?"),
                MusicIntent.MUSIC_STOP));
        // Also registered in the alarm group with AlarmIntent.PAUSE_TIMER, so "pause that" has two
        // candidate intents.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("pause( that| it)?"),
                MusicIntent.MUSIC_PAUSE));
        // Two optional groups cover "skip", "skip this", "skip track" and "skip this song".
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("skip( this)?( track| song)?"),
                MusicIntent.MUSIC_NEXT));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("next( track| song)?"),
                MusicIntent.MUSIC_NEXT));
        // Bare "resume" or "continue" only.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("(resume|continue)"),
                MusicIntent.MUSIC_RESUME));

        // Business requests use {BUSINESSTYPE} and {LOCATION} slots and map to BUSINESSFINDER. The
        // reservation and dinner-for entries map to RESTAURANT_BOOKING instead.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("I want some {BUSINESSTYPE} in {LOCATION}"),
                BusinessIntent.BUSINESSFINDER));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("some {BUSINESSTYPE} in {LOCATION}"),
                BusinessIntent.BUSINESSFINDER));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("what is( some)? good {BUSINESSTYPE} in {LOCATION}"),
                BusinessIntent.BUSINESSFINDER));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("I am in the mood for {BUSINESSTYPE}"),
                BusinessIntent.BUSINESSFINDER));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("eat {BUSINESSTYPE} in {LOCATION}"),
                BusinessIntent.BUSINESSFINDER));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("eat {BUSINESSTYPE}"),
                BusinessIntent.BUSINESSFINDER));
        // Lower-case slot names such as {placeName} and {number} sit beside upper-case ones. They
        // are used exactly as written.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("book( me)? a reservation for {placeName} at {TIME}"),
                BusinessIntent.RESTAURANT_BOOKING));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("where can I get a(n)? {BUSINESSTYPE} meal"),
                BusinessIntent.BUSINESSFINDER));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("find a {BUSINESSTYPE} restaurant in {LOCATION}"),
                BusinessIntent.BUSINESSFINDER));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("dinner for {number} in {LOCATION}"),
                BusinessIntent.RESTAURANT_BOOKING));
        // restaurant(s)? takes the singular or plural. The later entry with an optional "a"
        // accepts everything this one does.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("look for {BUSINESSTYPE} restaurant(s)?"),
                BusinessIntent.BUSINESSFINDER));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("restaurant(s)? in {LOCATION}"),
                BusinessIntent.BUSINESSFINDER));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("look for( a)? {BUSINESSTYPE} restaurant(s)? in {LOCATION}"),
                BusinessIntent.BUSINESSFINDER));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("look for( a)? {BUSINESSTYPE} restaurant(s)?"),
                BusinessIntent.BUSINESSFINDER));
        // The spelled-out form of a phrase that earlier maps to BAD in its contracted form; here
        // it maps to a business search.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("let us get drunk"),
                BusinessIntent.BUSINESSFINDER));

        // Search requests put free text in {query}, and the leading keyword selects which
        // engine-specific search intent is used.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("do a google search for {query}"),
                SearchIntent.SEARCH_GOOGLE));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("google( search)? {query}"),
                SearchIntent.SEARCH_GOOGLE));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("bing {query}"),
                SearchIntent.SEARCH_BING));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("amazon search( a)? {query}"),
                SearchIntent.SEARCH_AMAZON));
        // Any of four cooking verbs, with an optional "a", followed by {query} maps to
        // SEARCH_RECIPES. An example is "grill a steak".
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("(cook|marinate|bake|grill)( a)? {query}"),
                SearchIntent.SEARCH_RECIPES));
        // Both trailing ?s are optional parts: "buy book", "buy books" and "buy textbooks" all
        // fit. There is no slot.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("buy (text)?books?"),
                SearchIntent.SEARCH_AMAZON));


        // Three fixed social phrases with no slots; the two newsfeed wordings map to the same
        // intent.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("check me in"),
                SocialIntent.FOURSQUARE_CHECKIN));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("show me my newsfeed"),
                SocialIntent.FACEBOOK_NEWSFEED));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("see my newsfeed"),
                SocialIntent.FACEBOOK_NEWSFEED));

        // Entertainment requests all map to EntertainmentIntent.ENTERTAINMENT, with {MOVIE},
        // {LOCATION}, {TIME} and {COST} slots.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("reserve tickets for {MOVIE}"),
                EntertainmentIntent.ENTERTAINMENT));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("what events are happening in {LOCATION}"),
                EntertainmentIntent.ENTERTAINMENT));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("what movies are playing in {LOCATION}"),
                EntertainmentIntent.ENTERTAINMENT));
        // The group (in |at ) carries its own trailing space so the slot follows directly, and "
        // tonight" is optional. An example is "watch X at Y tonight".
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("watch {MOVIE} (in |at ){LOCATION}( tonight)?"),
                EntertainmentIntent.ENTERTAINMENT));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("watch {MOVIE}( tonight)?"),
                EntertainmentIntent.ENTERTAINMENT));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("what movie is playing in {LOCATION}"),
                EntertainmentIntent.ENTERTAINMENT));
        // (the )? is optional before the slot. The next entry repeats this with "to" in place of
        // "for".
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("get(me )? tickets for (the )?{MOVIE}"),
                EntertainmentIntent.ENTERTAINMENT));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("get(me )? tickets to (the )?{MOVIE}"),
                EntertainmentIntent.ENTERTAINMENT));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("what's playing at {LOCATION}"),
                EntertainmentIntent.ENTERTAINMENT));

        // The "what can I/we do" family lists each combination as its own entry: in or at, with or
        // without "on {TIME}", and with or without "for {COST}". The dollar form ends with the
        // literal " dol".
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("what can (I|we) do in {LOCATION}"),
                EntertainmentIntent.ENTERTAINMENT));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("what can (I|we) do in {LOCATION} on {TIME}"),
                EntertainmentIntent.ENTERTAINMENT));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("what can (I|we) do at {LOCATION}"),
                EntertainmentIntent.ENTERTAINMENT));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("what can (I|we) do at {LOCATION} on {TIME}"),
                EntertainmentIntent.ENTERTAINMENT));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("what can (I|we) do in {LOCATION} for {COST} dol"),
                EntertainmentIntent.ENTERTAINMENT));

        // This is the only combination that carries both "on {TIME}" and "for {COST}".
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("what can (I|we) do in {LOCATION} on {TIME} for {COST}"),
                EntertainmentIntent.ENTERTAINMENT));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("what can (I|we) do in {LOCATION} for {COST}"),
                EntertainmentIntent.ENTERTAINMENT));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("what can (I|we) do at {LOCATION} for {COST}"),
                EntertainmentIntent.ENTERTAINMENT));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("inform me of the available entertainment venues for {LOCATION}"),
                EntertainmentIntent.ENTERTAINMENT));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("inform me of the available entertainment venues in {LOCATION}"),
                EntertainmentIntent.ENTERTAINMENT));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("what fun stuff can (I|we) do (in|at) {LOCATION}"),
                EntertainmentIntent.ENTERTAINMENT));
        // A fixed phrase with no slot.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("I am bored"),
                EntertainmentIntent.ENTERTAINMENT));
        // ( some)? covers "kill time" and "kill some time".
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("kill( some)? time"),
                EntertainmentIntent.ENTERTAINMENT));

        // Transit entries map a route-number schedule request to one intent and several "lost"
        // phrasings to I_AM_LOST.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("I want the schedule for the number {ROUTE}"),
                TransitIntent.TRANSIT_SCHEDULE_FOR_ROUTE_ON_TIME));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("Where am I"),
                TransitIntent.I_AM_LOST));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("I am lost"),
                TransitIntent.I_AM_LOST));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("(can you )?((I dont know)|(show me)|(tell me)) where I am"),
                TransitIntent.I_AM_LOST));

        // ( an)? covers "set alarm" and "set an alarm", followed by "for" or "at" and a {TIME}
        // slot.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("set( an)? alarm for {TIME}"),
                AlarmIntent.SET_ALARM));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("set( an)? alarm at {TIME}"),
                AlarmIntent.SET_ALARM));
        // This form and the plain "for {TIME}" form both begin "set alarm for". An utterance
        // containing " at " after a reason could fit either shape, depending on how
        // TemplateMatcher bounds slot text.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("set( an)? alarm for {reason} at {TIME}"),
                AlarmIntent.SET_ALARM));
        // The same two patterns appear in the music group with MUSIC_PAUSE and MUSIC_STOP, so
        // these alarm intents compete with those for the same text.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("pause( that| it)?"),
                AlarmIntent.PAUSE_TIMER));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("stop( that| it)?"),
                AlarmIntent.TIMER_CANCEL));

        // An optional "my" and an optional trailing "now" surround the {APP} slot, for example
        // "open my calendar now".
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("(launch|open)( my)? {APP}( now)?"),
                AppIntent.LAUNCH_APP));

        // A single bare settings word on its own maps to SettingsIntent.SETTINGS.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("(settings|preferences|default|defaults|properties)"),
                SettingsIntent.SETTINGS));
        // A verb, then an optional "me" or "my", then an optional target phrase, then a required
        // settings word. Examples are "show me the settings" and "change my preferences".
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("(open|launch|show|change|what are)( (me|my))?( (the|this app|this app's|examplebot|examplebot's))? (settings|preferences|default|defaults|properties)"),
                SettingsIntent.SETTINGS));

        registry.addTemplate(new IntentTemplate(new TemplateMatcher("(send|sent|write|compose|create|draft|make)( out)?( an?)?( new)? (email|mail)( message)? (to|for) {CONTACT_NAME} (saying( that)?|that|telling (him|her|them)|asking (him|her|them)) {MESSAGE}"),
                EmailIntent.EMAIL_SEND));
        // The same prefix ending at the contact, with no message body.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("(send|sent|write|compose|create|draft|make)( out)?( an?)?( new)? (email|mail)( message)? (to|for) {CONTACT_NAME}"),
                EmailIntent.EMAIL_SEND));
        // A subject-only form: "about", "regarding" or "concerning" followed by {SUBJECT}, with no
        // contact.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("(send|sent|write|compose|create|draft|make)( out)?( an?)?( new)? (email|mail)( message)? (about|regarding|concerning) {SUBJECT}"),
                EmailIntent.EMAIL_SEND));
        // Contact first, then subject. An identical pattern with the same intent is registered two
        // entries below.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("(send|sent|write|compose|create|draft|make)( out)?( an?)?( new)? (email|mail)( message)? (to|for) {CONTACT_NAME} (about|regarding|concerning) {SUBJECT}"),
                EmailIntent.EMAIL_SEND));
        // The reverse order, with the subject before the contact, for example "write a mail about
        // lunch to my team".
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("(send|sent|write|compose|create|draft|make)( out)?( an?)?( new)? (email|mail)( message)? (about|regarding|concerning) {SUBJECT} (to|for) {CONTACT_NAME}"),
                EmailIntent.EMAIL_SEND));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("(send|sent|write|compose|create|draft|make)( out)?( an?)?( new)? (email|mail)( message)? (to|for) {CONTACT_NAME} (about|regarding|concerning) {SUBJECT}"),
                EmailIntent.EMAIL_SEND));
        // Start/begin forms take a gerund such as "writing" before the same email phrase, with or
        // without a message body.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("(start|begin) (sending|writing|composing|creating|drafting)( out)?( an?)?( new)? (email|mail)( message)? (to|for) {CONTACT_NAME} (saying( that)?|that|telling (him|her|them)|asking (him|her|them)) {MESSAGE}"),
                EmailIntent.EMAIL_SEND));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("(start|begin) (sending|writing|composing|creating|drafting)( out)?( an?)?( new)? (email|mail)( message)? (to|for) {CONTACT_NAME}"),
                EmailIntent.EMAIL_SEND));
        // "new email to X" without any leading verb.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("new (email|mail)( message)? (to|for) {CONTACT_NAME}"),
                EmailIntent.EMAIL_SEND));
        // Here "email" or "mail" is itself the verb: "email X that ...", then the bare form, then
        // the subject form.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("(email|mail) {CONTACT_NAME} (that|saying|telling (him|her|them)) {MESSAGE}"),
                EmailIntent.EMAIL_SEND));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("(email|mail) {CONTACT_NAME}"),
                EmailIntent.EMAIL_SEND));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("(email|mail) {CONTACT_NAME} (about|regarding|concerning) {SUBJECT}"),
                EmailIntent.EMAIL_SEND));
        // "tell {CONTACT_NAME} by email that {MESSAGE}", with an optional article and "message".
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("tell {CONTACT_NAME} (through|by)( an?)? email( message)? that {MESSAGE}"),
                EmailIntent.EMAIL_SEND));
        // Every part before "email" or "mail" is optional, and ".*" accepts any remainder. For
        // "mail stuff", the leading groups stay empty, "mail" matches, and ".*" takes " stuff". It
        // also accepts text that the more specific email entries accept.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("(send|sent|write|compose|create|draft|make)?( out)?( an?)?( ?new)? ?(email|mail)( message)?.*"),
                EmailIntent.EMAIL_SEND));

        // Text messages use the email shapes with "text", "sms" or "message" as the noun. "send a
        // text message to X" fits as "text" plus the optional " message".
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("(send|sent|write|compose|create|draft|make)( out)?( an?)?( new)? (text|sms|message)( message)? (to|for) {CONTACT_NAME} (saying( that)?|that|telling (him|her|them)|asking (him|her|them)) {MESSAGE}"),
                TextIntent.TEXT_SEND));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("(send|sent|write|compose|create|draft|make)( out)?( an?)?( new)? (text|sms|message)( message)? (to|for) {CONTACT_NAME}"),
                TextIntent.TEXT_SEND));
        // Unlike the email start/begin forms, these also accept "make" as the leading verb.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("(start|begin|make) (sending|writing|composing|creating|drafting)( out)?( an?)?( new)? (text|sms|message)( message)? (to|for) {CONTACT_NAME} (saying( that)?|that|telling (him|her|them)|asking (him|her|them)) {MESSAGE}"),
                TextIntent.TEXT_SEND));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("(start|begin|make) (sending|writing|composing|creating|drafting)( out)?( an?)?( new)? (text|sms|message)( message)? (to|for) {CONTACT_NAME}"),
                TextIntent.TEXT_SEND));

        // "new text to X" without a leading verb.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("new (text|sms|message)( message)? (to|for) {CONTACT_NAME}"),
                TextIntent.TEXT_SEND));

        // These two entries place two {CONTACT_NAME} slots next to each other, separated by one
        // space, before a subject or a message.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("new (text|sms|message)( message)? (to|for) {CONTACT_NAME} {CONTACT_NAME} (about|regarding|concerning) {SUBJECT}"),
                TextIntent.TEXT_SEND));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("new (text|sms|message)( message)? (to|for) {CONTACT_NAME} {CONTACT_NAME} (saying( that)?|that|telling (him|her|them)|asking (him|her|them)) {MESSAGE}"),
                TextIntent.TEXT_SEND));
        // "text", "sms" or "message" used as a verb, with or without a message body.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("(text|sms|message)( message)? {CONTACT_NAME} (that|saying|telling (him|her|them)) {MESSAGE}"),
                TextIntent.TEXT_SEND));
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("(text|sms|message)( message)? {CONTACT_NAME}"),
                TextIntent.TEXT_SEND));
        // "tell {CONTACT_NAME} by text that {MESSAGE}", the text-message counterpart of the email
        // tell form.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("tell {CONTACT_NAME} (through|by)( an?)? (text|sms|message)( message)? that {MESSAGE}"),
                TextIntent.TEXT_SEND));
        // The text counterpart of the email catch-all: optional leading words, a required noun and
        // a ".*" remainder, so "message me later" fits, with "message" as the noun and " me later"
        // as the remainder.
        registry.addTemplate(new IntentTemplate(new TemplateMatcher("(send|sent|write|compose|create|draft|make)?( out)?( an?)?( new)? ?(text|sms|message)( message)?.*"),
                TextIntent.TEXT_SEND));

    }

    /**
     * Returns the one registry built above, not a copy, so anything a caller adds to it is seen by
     * every other caller.
     */
    public final TemplateRegistry getRegistry() {
        return registry;
    }
}
