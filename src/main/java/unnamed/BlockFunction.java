package unnamed;

/**
 * One round over a shared CipherState.
 */
interface BlockFunction
{
	void process(byte[] input, byte[] output);
}
