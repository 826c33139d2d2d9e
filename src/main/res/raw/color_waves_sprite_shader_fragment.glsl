precision mediump float;
uniform sampler2D texture;
uniform float lifeTime;
uniform vec2 iResolution;
varying vec2 v_textureCoord;

void main() {
	vec2 p = v_textureCoord * iResolution / max(iResolution.x, iResolution.y);
	vec3 waves = 0.5 + 0.5 * cos(lifeTime + 6.28 * (p.x + p.y) + vec3(0, 2, 4));
	vec4 color = texture2D(texture, v_textureCoord);
	gl_FragColor = vec4(color.rgb * waves, color.a);
}
