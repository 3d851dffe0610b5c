// Stand-in for Play services' "services not available" error.
package services;

public class ServicesException extends Exception {
}
