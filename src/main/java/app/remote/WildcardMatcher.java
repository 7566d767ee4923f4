/*
 * Matches whole strings against a colon-separated list of glob patterns. The constructor compiles
 * them once into a single regex of alternatives.
 */
package app.remote;

import java.util.regex.Pattern;

public class WildcardMatcher {

    /**
     * Each star becomes any run of characters and each question mark any one character. Every
     * other character is quoted, so a dot stays a literal dot.
     */
    public static CharSequence globToRegex(String str) {
        StringBuilder builder = new StringBuilder(
            str.length() * 2);
        for (char c : str.toCharArray()) {
            switch (c) {
                case '*':
                    builder.append(".*");
                    break;
                case '?':
                    builder.append(".");
                    break;
                default:
                    builder.append(Pattern.quote(
                        String.valueOf(c)));
                    break;
            }
        }
        return builder;
    }

    public final Pattern pattern;

    public WildcardMatcher(final String options) {
        final String[] globs = options.split("\\:");
        final StringBuilder builder = new StringBuilder(options.length() * 2);
        // This becomes true after the first glob, so a bar goes only between alternatives: for
        // example, a*:b? yields one group matching a then any run, or b then one character.
        boolean first = false;
        for (final String glob : globs) {
            if (first) {
                builder.append("|");
            }
            builder.append("(").append(globToRegex(glob)).append(")");
            first = true;
        }
        pattern = Pattern.compile(builder.toString());
    }
    
    /**
     * The whole string must match one alternative; a partial match does not count.
     */
    public boolean matches(final String str) {
        return pattern.matcher(str).matches();
    }
    
}
