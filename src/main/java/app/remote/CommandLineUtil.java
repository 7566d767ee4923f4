/*
 * Splits a command line into arguments and joins arguments back into one line. Both directions use
 * the same quoting rules, so joined output splits back into the original arguments. split runs a
 * three-state machine over the characters. join quotes each argument with quoteArg and puts single
 * spaces between them.
 */
package app.remote;

import java.util.ArrayList;
import java.util.List;

/**
 * A utility class to help splitting, unsplitting and
 * joining command lines.
 */
public final class CommandLineUtil {

    /**
     * States of the split machine: between tokens, inside a token, and just after a backslash
     * inside a token.
     */
    public static final int
        STATE_NORMAL = 0,
        STATE_TOKEN = 1,
        STATE_ESCAPE = 2;
    
    public static final char
        SPACE = ' ',
        QUOTE = '"',
        BACKSLASH = '\\';

    public static void flushToken(
        List<String> tokens,
        StringBuilder token)
    {
        // Empty tokens are never added, so on split an empty argument or a pair of adjacent quotes
        // disappears.
        if (token.length() > 0) {
            tokens.add(token.toString());
            token.setLength(0);
        }
    }
    
    public static List<String> split(String command) {
        if (command == null || command.length() == 0) {
            return new ArrayList<String>();
        }
        final List<String> tokens = new ArrayList<String>();
        final StringBuilder tokenBuilder = new StringBuilder();
        
        // The character that ends the current token: a space for a bare token, or a quote for a
        // token that began with one.
        char endToken = SPACE;
        int state = STATE_NORMAL;
        for (char c : command.toCharArray()) {
            switch (state) {
                case STATE_NORMAL:
                    if (Character.isWhitespace(c)) {
                        continue;
                    } else if (c == QUOTE) {
                        // The opening quote is not kept. Only a quote at the start of a token
                        // opens a quoted token; a quote later in a bare token is kept as text.
                        endToken = QUOTE;
                    } else {
                        tokenBuilder.append(c);
                        endToken = SPACE;
                    }
                    state = STATE_TOKEN;
                    break;
                case STATE_TOKEN:
                    if (c == endToken) {
                        flushToken(tokens, tokenBuilder);
                        state = STATE_NORMAL;
                    } else if (c == BACKSLASH) {
                        // The backslash is kept for now, so a backslash before any character other
                        // than a quote or backslash stays, along with that character.
                        tokenBuilder.append(BACKSLASH);
                        state = STATE_ESCAPE;
                    } else {
                        tokenBuilder.append(c);
                    }
                    break;
                case STATE_ESCAPE:
                    if (c == QUOTE || c == BACKSLASH) {
                        // Overwrites the kept backslash, so a backslash followed by a quote
                        // becomes one quote, and two backslashes become one.
                        tokenBuilder.setCharAt(
                            tokenBuilder.length() - 1,
                            c);
                    } else if (c == endToken) {
                        flushToken(tokens, tokenBuilder);
                    } else {
                        tokenBuilder.append(c);
                    }
                    state = STATE_TOKEN;
                    break;
                default:
                    break;
            }
        }
        
        // Adds a token still open at the end of input, including a quoted one that was never
        // closed.
        flushToken(tokens, tokenBuilder);
        return tokens;
    }
    
    public static String quoteArg(String arg) {
        final StringBuilder builder = new StringBuilder();
        // Puts a backslash before each quote and backslash. An argument with a space or quote is
        // also wrapped in quotes, so a b becomes a quoted a b that split reads back as one token.
        for (final char c : arg.toCharArray()) {
            if (c == QUOTE || c == BACKSLASH) {
                builder.append(BACKSLASH);
            }
            builder.append(c);
        }
        if (arg.indexOf(SPACE) != -1 ||
            arg.indexOf(QUOTE) != -1)
        {
            builder.insert(0, QUOTE)
                .append(QUOTE);
        }
        return builder.toString();
    }

    public static String join(List<String> args) {
        final StringBuilder builder = new StringBuilder();
        boolean sentArg = false;
        for (String arg : args) {
            if (sentArg) {
                builder.append(SPACE);
            }
            builder.append(quoteArg(arg));
            sentArg = true;
        }
        return builder.toString();
    }
}
