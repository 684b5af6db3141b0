/*
 * String-building and hash-mixing helpers that each produce one value from their arguments. Some
 * append to a caller's StringBuilder and leave it mutated. Some return a fresh builder for the
 * caller to keep extending, and the rest return a finished String or int. No method keeps state,
 * so call order does not matter, but the methods taking a builder depend on what the caller has
 * already put in it.
 */
package app.text;

import ads_mobile_sdk.gk1;
import ads_mobile_sdk.mt0;
import ads_mobile_sdk.vi2;

import java.util.LinkedHashMap;

public abstract class StringOps {

    /** {@code builder.append(a); builder.append(b); builder.append(c)}. */
    public static void appendThreeStrings(StringBuilder builder, String a, String b, String c) {
        // Appends in argument order; a null string is appended as the text null.
        builder.append(a);
        builder.append(b);
        builder.append(c);
    }

    /** {@code builder.append(a); builder.append(b); builder.append(c); builder.append(d)}. */
    public static void appendFourStrings(
            StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    /** {@code a + b}. */
    public static String concatTwoStrings(String a, String b) {
        // String concatenation turns a null operand into the text null instead of throwing.
        return a + b;
    }

    /** {@code new StringBuilder(a).append(b).append(c).toString()}. */
    public static String concatThreeStrings(String a, String b, String c) {
        // Unlike concatTwoStrings, a null first argument makes the StringBuilder constructor throw
        // NullPointerException, while null later arguments are appended as null.
        return new StringBuilder(a).append(b).append(c).toString();
    }

    /** {@code Math.max(mul * value / div + add, min)}. */
    public static int scaledMaxValue(int value, int mul, int div, int add, int min) {
        // All arithmetic is int. For value 10, mul 3, div 4, add 2 and min 5: 30/4 truncates to 7,
        // 7+2 is 9, and max(9,5) returns 9. A div of 0 throws ArithmeticException, and a large
        // mul*value wraps before the division.
        return Math.max(mul * value / div + add, min);
    }

    /** {@code (Long.hashCode(value) + seed) * multiplier}. */
    public static int hashLongMix(int seed, int multiplier, long value) {
        // Long.hashCode XORs the high 32 bits into the low 32. For value 1, seed 31 and multiplier
        // 31 the result is (1+31)*31 = 992; int overflow wraps without error.
        return (Long.hashCode(value) + seed) * multiplier;
    }

    /** {@code (value.hashCode() + seed) * multiplier}. */
    public static int hashStringMix(int seed, int multiplier, String value) {
        // A null value throws NullPointerException. For "a" (hash 97), seed 1 and multiplier 31,
        // the result is 98*31 = 3038.
        return (value.hashCode() + seed) * multiplier;
    }

    /** {@code map.put(key, value); return new gk1(map2);}. */
    public static gk1 putAndWrap(LinkedHashMap map, String key, vi2 value, LinkedHashMap map2) {
        // The entry goes into map, but the returned gk1 is built from map2; the two are the same
        // map only when the caller passes the same instance twice.
        map.put(key, value);
        return new gk1(map2);
    }

    /** {@code UUID.randomUUID().toString()}. */
    public static String randomUuidString() {
        String uuid = java.util.UUID.randomUUID().toString();
        // Calling getClass on the result acts as a null check: it throws NullPointerException if
        // toString returned null.
        uuid.getClass();
        return uuid;
    }

    /** {@code new StringBuilder(prefix).append(a).append(sep).append(b).toString()}. */
    public static String formatIntPair(int a, int b, String prefix, String sep) {
        // Prefix "size=", a 3, sep "x" and b 4 give "size=3x4".
        return new StringBuilder(prefix).append(a).append(sep).append(b).toString();
    }

    /** {@code new StringBuilder(s).append(n).toString()}. */
    public static String concatIntString(int n, String s) {
        // The string comes first and the number after, whatever the parameter order: n 7 and s "v"
        // give "v7".
        return new StringBuilder(s).append(n).toString();
    }

    /** {@code new StringBuilder(prefix).append(num).append(suffix).toString()}. */
    public static String concatIntStrings(int num, String prefix, String suffix) {
        return new StringBuilder(prefix).append(num).append(suffix).toString();
    }

    /** {@code new StringBuilder(s).append(n).toString()}. */
    public static String concatLongString(long n, String s) {
        // Same order as concatIntString: a long of 10 with "t=" gives "t=10".
        return new StringBuilder(s).append(n).toString();
    }

    /** {@code clazz.getClass().getName().concat(ext)}. */
    public static String concatClassName(Number clazz, String ext) {
        // Uses the number's runtime class, so an Integer argument gives "java.lang.Integer"
        // followed by ext.
        return clazz.getClass().getName().concat(ext);
    }

    /** {@code new StringBuilder(prefix).append(suffix).toString()}. */
    public static String concatStrings(String prefix, String suffix) {
        return new StringBuilder(prefix).append(suffix).toString();
    }

    /** {@code a + b + c}. */
    public static String joinThreeStrings(String a, String b, String c) {
        return a + b + c;
    }

    /** {@code a + b + c + d}. */
    public static String joinFourStrings(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /** {@code new StringBuilder(a).append(b).append(c).append(d).append(e).toString()}. */
    public static String joinFiveStrings(
            String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    /** {@code builder.append(n); builder.append(suffix)} then toString(). */
    public static String appendIntAndString(StringBuilder builder, int n, String suffix) {
        builder.append(n);
        builder.append(suffix);
        // Returns the builder's whole content, including anything appended before this call, and
        // leaves the builder extended.
        return builder.toString();
    }

    /** {@code builder.append(s); builder.append(n)} then toString(). */
    public static String appendStringAndInt(StringBuilder builder, String s, int n) {
        builder.append(s);
        builder.append(n);
        return builder.toString();
    }

    /** {@code builder.append(a); builder.append(b)} then toString(). */
    public static String appendTwoStrings(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    /** {@code builder.append(a); builder.append(b); builder.append(c)} then toString(). */
    public static String appendThreeToString(
            StringBuilder builder, String a, String b, String c) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        return builder.toString();
    }

    /** {@code builder.append(value); builder.append(suffix)} then toString(). */
    public static String appendBooleanAndString(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** {@code new StringBuilder(prefix).append(month).append(mid).append(day).append(suffix)}. */
    public static StringBuilder buildMixedBuilder(
            int month, int day, String prefix, String mid, String suffix) {
        // Month and day are appended as decimal ints between the strings: "d=", 3, "/", 14, ""
        // gives "d=3/14". The builder is returned open for more appends.
        return new StringBuilder(prefix).append(month).append(mid).append(day).append(suffix);
    }

    /** {@code new StringBuilder(prefix).append(value).append(suffix)}. */
    public static StringBuilder buildIntBuilder(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /** {@code new StringBuilder(prefix).append(value).append(suffix)}. */
    public static StringBuilder buildLongBuilder(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /** {@code new StringBuilder(prefix).append(s1).append(s2).append(count).append(s3)}. */
    public static StringBuilder buildStringIntBuilder(
            String prefix, int count, String s1, String s2, String s3) {
        // Count goes after s2, not after prefix: prefix "n", count 5, s1 ":", s2 " " and s3 "x"
        // give "n: 5x".
        return new StringBuilder(prefix).append(s1).append(s2).append(count).append(s3);
    }

    /** {@code new StringBuilder(s0).append(s1).append(s2).append(s3).append(s4)}. */
    public static StringBuilder buildStringBuilder(
            String s0, String s1, String s2, String s3, String s4) {
        return new StringBuilder(s0).append(s1).append(s2).append(s3).append(s4);
    }

    /** {@code mt0.b(new StringBuilder(a).append(b).append(c).append(d).append(e).toString())}. */
    public static void logJoinedString(
            String a, String b, String c, String d, String e) {
        // The joined string is passed to mt0.b and nothing is returned; a null first argument
        // throws before that call.
        mt0.b(new StringBuilder(a).append(b).append(c).append(d).append(e).toString());
    }

    /** {@code builder.append(a); builder.append(b); builder.append(c); builder.append(d)}. */
    public static void appendMixedValues(StringBuilder builder, int a, String b, int c, String d) {
        // The ints are appended as decimal text, interleaved with the strings in argument order.
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }
}
