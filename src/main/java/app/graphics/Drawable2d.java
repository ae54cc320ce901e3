package app.graphics;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Drawable2d is a simple aggregate of values used in place of a more elaborate class structure.
 * There are some pre-configured shapes.
 */
@SuppressWarnings("unused")
public class Drawable2d
{
	/**
	 * Equilateral triangle of side 1 centred on the origin: apex at y 0.577, base at y -0.289,
	 * height about 0.866.
	 */
	public static final float[] TRIANGLE_VERTICES = new float[]
	{
			0.0f, 0.57735026f,
			-0.5f, -0.5f * 0.57735026f,
			0.5f, -0.5f * 0.57735026f,
	};

	/**
	 * v grows downward: the apex gets v 0 and both base corners v 1.
	 */
	public static final float[] TRIANGLE_TEXCOORDS = new float[]
	{
			0.5f, 0.0f,
			0.0f, 1.0f,
			1.0f, 1.0f,
	};

	/**
	 * Static fields initialise in textual order, so each buffer must stay below its array or
	 * createFloatBuffer receives null.
	 */
	public static final FloatBuffer TRIANGLE_VERTICES_BUFFER = createFloatBuffer(TRIANGLE_VERTICES);

	public static final FloatBuffer TRIANGLE_TEXCOORDS_BUFFER = createFloatBuffer(TRIANGLE_TEXCOORDS);

	/**
	 * Corners run bottom-left, bottom-right, top-left, top-right, so a triangle strip covers the
	 * square with two triangles.
	 */
	public static final float[] RECTANGLE_VERTICES = new float[]
	{
			-0.5f, -0.5f,
			0.5f, -0.5f,
			-0.5f, 0.5f,
			0.5f, 0.5f,
	};

	/**
	 * Bottom corners get v 1, so texture row 0 lands at the top; the ALT set keeps v rising with
	 * y.
	 */
	public static final float[] RECTANGLE_TEXCOORDS = new float[]
	{
			0.0f, 1.0f,
			1.0f, 1.0f,
			0.0f, 0.0f,
			1.0f, 0.0f
	};

	public static final float[] RECTANGLE_TEXCOORDS_ALT = new float[]
	{
			0.0f, 0.0f,
			1.0f, 0.0f,
			0.0f, 1.0f,
			1.0f, 1.0f
	};

	public static final FloatBuffer RECTANGLE_VERTICES_BUFFER = createFloatBuffer(RECTANGLE_VERTICES);

	public static final FloatBuffer RECTANGLE_TEXCOORDS_BUFFER = createFloatBuffer(RECTANGLE_TEXCOORDS);

	public static final FloatBuffer RECTANGLE_TEXCOORDS_ALT_BUFFER = createFloatBuffer(RECTANGLE_TEXCOORDS_ALT);

	public static final float[] FULL_RECTANGLE_VERTICES = new float[]
	{
			-1.0f, -1.0f,
			1.0f, -1.0f,
			-1.0f, 1.0f,
			1.0f, 1.0f,
	};

	public static final float[] FULL_RECTANGLE_TEXCOORDS = new float[]
	{
			0.0f, 1.0f,
			1.0f, 1.0f,
			0.0f, 0.0f,
			1.0f, 0.0f
	};

	public static final float[] FULL_RECTANGLE_TEXCOORDS_ALT = new float[]
	{
			0.0f, 0.0f,
			1.0f, 0.0f,
			0.0f, 1.0f,
			1.0f, 1.0f
	};

	public static final FloatBuffer FULL_RECTANGLE_VERTICES_BUFFER = createFloatBuffer(FULL_RECTANGLE_VERTICES);

	public static final FloatBuffer FULL_RECTANGLE_TEXCOORDS_BUFFER = createFloatBuffer(FULL_RECTANGLE_TEXCOORDS);

	public static final FloatBuffer FULL_RECTANGLE_TEXCOORDS_ALT_BUFFER = createFloatBuffer(FULL_RECTANGLE_TEXCOORDS_ALT);

	public int vertexCount;

	public int coordsPerVertex;

	public int vertexStride;

	public int texCoordStride;

	public Shape shape;

	public FloatBuffer vertexBuffer;

	public FloatBuffer texCoordBuffer;

	public FloatBuffer altTexCoordBuffer;


	/**
	 * Prepares a drawable from a "pre-fabricated" shape definition.
	 * <p>
	 * Does no EGL/GL operations, so this can be done at any time.
	 */
	public Drawable2d(Shape shape)
	{
		// A null shape throws NullPointerException here, before default is reached.
		switch (shape)
		{
			case TRIANGLE:
				vertexBuffer = TRIANGLE_VERTICES_BUFFER;
				// The triangle has no alternate set, so both fields share one buffer.
				texCoordBuffer = altTexCoordBuffer = TRIANGLE_TEXCOORDS_BUFFER;
				coordsPerVertex = 2;
				vertexStride = coordsPerVertex * 4;
				// 6 floats / 2 per vertex = 3; the rectangles give 8 / 2 = 4.
				vertexCount = TRIANGLE_VERTICES.length / coordsPerVertex;
				break;
			case RECTANGLE:
				vertexBuffer = RECTANGLE_VERTICES_BUFFER;
				texCoordBuffer = RECTANGLE_TEXCOORDS_BUFFER;
				altTexCoordBuffer = RECTANGLE_TEXCOORDS_ALT_BUFFER;
				coordsPerVertex = 2;
				vertexStride = coordsPerVertex * 4;
				vertexCount = RECTANGLE_VERTICES.length / coordsPerVertex;
				break;
			case FULL_RECTANGLE:
				vertexBuffer = FULL_RECTANGLE_VERTICES_BUFFER;
				texCoordBuffer = FULL_RECTANGLE_TEXCOORDS_BUFFER;
				altTexCoordBuffer = FULL_RECTANGLE_TEXCOORDS_ALT_BUFFER;
				coordsPerVertex = 2;
				vertexStride = coordsPerVertex * 4;
				vertexCount = FULL_RECTANGLE_VERTICES.length / coordsPerVertex;
				break;
			default:
				throw new RuntimeException("Unknown shape " + shape);
		}

		// Assumes texture sets also hold coordsPerVertex values per vertex, as all of these do.
		texCoordStride = coordsPerVertex * 4;
		this.shape = shape;
	}


	/**
	 * Translates a float array of values into a FloatBuffer with native byte order, which can then
	 * be given to OpenGL.
	 *
	 * @param coords The array of values to be buffered
	 *
	 * @return A new FloatBuffer with the input values written to contiguous memory in the native
	 * byte order
	 */
	public static FloatBuffer createFloatBuffer(float[] coords)
	{
		// Allocate a direct ByteBuffer, using 4 bytes per float, and copy coords into it.
		ByteBuffer bb = ByteBuffer.allocateDirect(coords.length * 4);
		// Must come before asFloatBuffer, because the view keeps the byte order the ByteBuffer has
		// at that moment.
		bb.order(ByteOrder.nativeOrder());

		FloatBuffer buffer = bb.asFloatBuffer();
		// put leaves the position at the end; the rewind below lets readers start at index 0.
		buffer.put(coords);
		((Buffer) buffer).position(0);

		return buffer;
	}


	/**
	 * Returns the array of vertices.
	 * <p>
	 * To avoid allocations, this returns internal state.  The caller must not modify it.
	 */
	public FloatBuffer getVertexArray()
	{
		return vertexBuffer;
	}


	/**
	 * Returns the array of texture coordinates.
	 * <p>
	 * To avoid allocations, this returns internal state.  The caller must not modify it.
	 */
	public FloatBuffer getTexCoordArray()
	{
		return texCoordBuffer;
	}


	/**
	 * Returns the number of vertices stored in the vertex array.
	 */
	public int getVertexCount()
	{
		return vertexCount;
	}


	@Override
	public String toString()
	{
		// shape is a public field, so it can be null after construction.
		if (shape != null)
		{
			return "[Drawable2d: " + shape + "]";
		}
		else
		{
			return "[Drawable2d: ...]";
		}
	}


	/**
	 * Pre-configured shapes.
	 */
	public enum Shape
	{
		TRIANGLE,
		RECTANGLE,
		FULL_RECTANGLE
	}
}
