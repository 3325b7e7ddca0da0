/*
 * Stand-in for the obfuscator's hidden (encrypted) helper class, which is not in this tree; the
 * loader stand-ins (HelperLoader) return its methods. Each method has the name and parameter types
 * a call site asks for and the return type the site casts to; methods for requests that give no
 * name are named after the request's key ("key" + hex). Every method is neutral: it returns its
 * first argument unchanged where the types allow, else 0 or nothing; the two-object helpers step the
 * loop cursor they are handed (its first int field) by one, which the callers' loops wait for. It
 * decodes nothing.
 */
package com.netflix.mediaclient.reflect;

@SuppressWarnings("unused")
public final class HiddenHelpers {
    private HiddenHelpers() {
    }

    /** Stands for the module class the platform factory builds reflectively; it does nothing. */
    private static void advance(Object cursor) {
        for (java.lang.reflect.Field field : cursor.getClass().getDeclaredFields()) {
            if (field.getType() == int.class && !java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                try {
                    field.setAccessible(true);
                    field.setInt(cursor, field.getInt(cursor) + 1);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                return;
            }
        }
    }

    public static int k(int a) { return a; }
    public static int l(Object a, int b, Object c, Object d) { return 0; }
    public static int i(Object a) { return 0; }
    public static int g(Object a) { return 0; }
    public static int p(int a, int b) { return a; }
    public static byte q(int a) { return (byte) a; }
    public static char d(int a) { return (char) a; }
    public static char a(int a, int b) { return (char) a; }
    public static char b(int a, int b) { return (char) a; }
    public static char j(int a, int b) { return (char) a; }
    public static char r(int a, int b) { return (char) a; }
    public static long w(int a) { return a; }
    public static long v(long a, long b, long c, int d) { return a; }
    public static void f(Object a, int b, int c) { }
    public static void s(Object a, int b, int c, Object d) { }
    public static void h(Object a, Object b) { advance(a); }
    public static void t(Object a, Object b) { advance(a); }
    public static void u(Object a, Object b) { advance(a); }
    public static void C(Object a, Object b) { advance(a); }

    // Requests that give no name, by key.
    public static int key8767891e(Object a) { return 0; }
    public static int key9c51a460(Object a) { return 0; }
    public static int keyfe851f23(int a) { return a; }
    public static int keyffd7a75b(Object a, Object b, int c, Object d, Object e, int f, Object g, Object h,
            int i, Object j, Object k, int l, Object m) { return 0; }
    public static int keyfd4cc98f(Object a, Object b, int c, int d, Object e, Object f, int g, int h, Object i,
            int j, Object k) { return 0; }
    public static char keyfeb50624(int a) { return (char) a; }
    public static char keyfebe06d1(int a) { return (char) a; }
    public static char keyfea306fa(int a) { return (char) a; }
    public static char key38cf35af(int a, int b) { return (char) a; }
    public static char key1cd71ef6(int a, int b) { return (char) a; }
    public static char key63b953b7(int a, int b) { return (char) a; }
    public static char key901d0fa7(int a, int b) { return (char) a; }
    public static char key9632099b(long a, long b, long c) { return (char) a; }
    public static long keyaee06da5(int a, Object b, Object c) { return a; }
    public static void keyda491e83(Object a, int b, int c) { }
    public static void key756330f1(Object a, Object b) { advance(a); }
    public static void key498161e2(Object a, Object b) { advance(a); }
    public static void key9f82b1f2(Object a, Object b) { advance(a); }
    public static void key9a06159e(Object a, Object b) { advance(a); }
    public static void key55b8d6d7(Object a, Object b) { advance(a); }
}
