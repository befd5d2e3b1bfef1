/*
 * Paints a multi-paragraph text block onto a canvas. Each paragraph is stacked below the one
 * before by translating the canvas by its height. With one paragraph or a solid colour, every
 * paragraph is painted with the brush as given. A shader brush instead gets one shader sized to
 * the whole block, shared across all paragraphs. save and restore around the work undo the added
 * translations.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Shader;

import java.util.List;

public abstract class ParagraphPainterKt {

    public static final void drawParagraph(MultiParagraph paragraph, Canvas canvas, Brush brush, float alpha, Shadow shadow, TextDecoration decoration, DrawStyle painter, int impl) {
        canvas.save();
        if (paragraph.getParagraphInfoList().size() <= 1) {
            // With zero or one paragraph there is nothing to share, so the plain path is used
            // whatever the brush.
            drawLinesPlain(paragraph, canvas, brush, alpha, shadow, decoration, painter, impl);
        } else if (brush instanceof SolidColor) {
            drawLinesPlain(paragraph, canvas, brush, alpha, shadow, decoration, painter, impl);
        } else if (brush instanceof ShaderBrush) {
            List mParagraphInfoList = paragraph.getParagraphInfoList();
            int size = mParagraphInfoList.size();
            float height = 0.0f;
            float width = 0.0f;
            // Block size: heights are summed and the widest width is kept; e.g. paragraphs of
            // 100x20 and 80x30 give 100x50.
            for (int i = 0; i < size; i++) {
                ParagraphInfo mParagraphInfo = (ParagraphInfo) mParagraphInfoList.get(i);
                height += mParagraphInfo.getParagraph().getHeight();
                width = Math.max(width, mParagraphInfo.getParagraph().getWidth());
            }
            Shader shader = ((ShaderBrush) brush).createShader(SizeKt.Size(width, height));
            Matrix matrix = new Matrix();
            shader.getLocalMatrix(matrix);
            List mParagraphInfoList2 = paragraph.getParagraphInfoList();
            int size2 = mParagraphInfoList2.size();
            for (int i2 = 0; i2 < size2; i2++) {
                ParagraphInfo info = (ParagraphInfo) mParagraphInfoList2.get(i2);
                // Each paragraph gets a new ShaderBrush around the same shader, so local-matrix
                // changes made after one paragraph apply to the next.
                info.getParagraph().paint(canvas, BrushKt.ShaderBrush(shader), alpha, shadow, decoration, painter, impl);
                canvas.translate(0.0f, info.getParagraph().getHeight());
                // After each paragraph the canvas moves down by its height, and the shader's local
                // matrix is set to minus that height; e.g. after a 20-high paragraph the next one
                // paints at y=20 with the shader shifted by -20.
                matrix.setTranslate(0.0f, -info.getParagraph().getHeight());
                shader.setLocalMatrix(matrix);
            }
        }
        canvas.restore();
    }

    /**
     * Paints paragraphs top to bottom with one brush, moving down by each height; drawParagraph
     * wraps it in save and restore to undo the net translation.
     */
    public static final void drawLinesPlain(MultiParagraph paragraph, Canvas canvas, Brush brush, float alpha, Shadow shadow, TextDecoration decoration, DrawStyle painter, int position) {
        List list = paragraph.getParagraphInfoList();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ParagraphInfo mParagraphInfo = (ParagraphInfo) list.get(i);
            mParagraphInfo.getParagraph().paint(canvas, brush, alpha, shadow, decoration, painter, position);
            canvas.translate(0.0f, mParagraphInfo.getParagraph().getHeight());
        }
    }
}
