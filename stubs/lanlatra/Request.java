// Stand-in for okhttp's Response, in the slot HttpCall gives it (type only).
package lanlatra;

public class Request {
}
