package unnamed

fun captureTypeArguments(
    type: ConfigBuilder,
    status: TypeStatus
): List<TypeProjection>? {
    // 인자 개수가 매개변수 개수와 다르면 캡처하지 않음
    if (type.getArguments().size != type.getConstructor().getParameters().size) {
        return null
    }

    // 빈 인자 리스트면 캡처할 필요 없음
    if (type.getArguments().isEmpty()) {
        return null
    }

    // 모든 인자가 불변성(invariant)이면 캡처할 필요 없음 (indyInVariant == -1)
    val indyInVariant = type.getArguments().indexOfFirst { it.getVariance() != Variance.INVARIANT }
    if (indyInVariant == -1) {
        return null
    }

    // 인자와 매개변수를 쌍으로 매핑
    val typeProjections = type.getArguments().zip(type.getConstructor().getParameters())
        .map { (projection, parameter) ->
            // 불변성이 아닌 경우에만 새로운 캡처 타입 생성
            if (projection.getVariance() != Variance.INVARIANT) {
                // IN_VARIANCE인 경우 타입의 unwrap() 값 사용, 그 외에는 null
                val lowerType = when {
                    // Star projections get no lower bound even though their variance is not
                    // invariant.
                    projection.isStarProjection() -> null
                    projection.getVariance() == Variance.IN_VARIANCE -> projection.getType().unwrap()
                    else -> null
                }

                NewCapturedType(status, lowerType, projection, parameter).asTypeProjection()
            } else {
                // 불변성인 경우 원래 인자 그대로 사용
                projection
            }
        }

    // Built from the full captured list so that parameter bounds which refer to other parameters
    // see captured types. This is why supertypes are set in a second pass.
    val createTypeSubstitutor = TypeSubstitution.create(type.getConstructor(), typeProjections).buildSubstitutor()

    for (i in type.getArguments().indices) {
        val originalProjection = type.getArguments().get(i)
        val capturedProjection = typeProjections.get(i)

        // 불변성인 경우 건너뛰기
        if (originalProjection.getVariance() == Variance.INVARIANT) {
            continue
        }

        // 매개변수의 모든 상한 경계에 대해 치환 적용
        val parameter = type.getConstructor().getParameters().get(i)
        val upperBounds = parameter.getUpperBounds().map { upperBound ->
            val substituted = createTypeSubstitutor.substitute(upperBound, Variance.INVARIANT)
            TypePreparator.Default.prepareType(substituted.unwrap())
        }.toMutableList()

        // OUT 투영이면 투영 타입도 상한 경계로 추가
        if (!originalProjection.isStarProjection() && originalProjection.getVariance() == Variance.OUT_VARIANCE) {
            // For example, `out String` on a parameter bounded by Any? gives the bounds [Any?,
            // String].
            upperBounds.add(TypePreparator.Default.prepareType(originalProjection.getType().unwrap()))
        }

        // 캡처 타입 생성자의 상위 타입 설정
        val capturedType = capturedProjection.getType() as NewCapturedType
        capturedType.getConstructor().supertypes(upperBounds)
    }

    // 최종적으로 생성된 타입 프로젝션 리스트 반환
    return typeProjections
}

fun captureType(
    type: AnnotatedType,
    status: TypeStatus
): AnnotatedType? {
    val capturedArguments = captureTypeArguments(type, status)
    // Null means no argument needed capturing, and callers get null rather than the original type.
    return capturedArguments?.let { createSimpleType(type, it) }
}

fun createSimpleType(
    type: ConfigBuilder,
    arguments: List<TypeProjection>
): AnnotatedType {
    // Only the arguments change; annotations, constructor and nullability come from the original
    // type.
    return KotlinTypeFactory.simpleType(
        annotations = type.getAttributes(),
        constructor = type.getConstructor(),
        arguments = arguments,
        nullable = type.isMarkedNullable()
    )
}
