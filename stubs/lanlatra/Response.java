// Stand-in for okhttp's Response.Builder, in the slot HttpCall gives it (type only).
package lanlatra;

public class Response {
}
