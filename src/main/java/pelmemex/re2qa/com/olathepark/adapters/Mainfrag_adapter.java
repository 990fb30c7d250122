/*
 * Declares an empty public class with no fields, methods or declared superclass.
 */
package pelmemex.re2qa.com.olathepark.adapters;

public class Mainfrag_adapter {
}
