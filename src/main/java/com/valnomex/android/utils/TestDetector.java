/*
 * Decides once, at class load, whether the app runs under tests. It checks whether a known test
 * class can be found by this class's loader, and isTest returns that cached answer.
 */
package com.valnomex.android.utils;

public class TestDetector
{
    private static boolean testMode;
    
    static 
    {
        testMode = detectTestClass();
    }
    
    public static boolean isTest() 
    {
        return testMode;
    }
    
    private static boolean detectTestClass()
    {
        try 
        {
            @SuppressWarnings("unused")
            Class<?> clazz = Class.forName("com.valnomex.android.test.TestUtilsTest", false, TestDetector.class.getClassLoader());
            return true;
        }
        catch (Exception ex) 
        {
            return false;
        }
    }
}
