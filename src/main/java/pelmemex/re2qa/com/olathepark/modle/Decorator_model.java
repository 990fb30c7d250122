/*
 * An empty class with no fields or methods; it carries no data.
 */
package pelmemex.re2qa.com.olathepark.modle;

public class Decorator_model {
}
